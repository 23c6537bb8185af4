/*
 * Base type for search list entries, holding an optional, changeable styled title.
 */
package app.search.list

import android.text.SpannableString

abstract class BaseSearchItem(
    var title: SpannableString?
)
