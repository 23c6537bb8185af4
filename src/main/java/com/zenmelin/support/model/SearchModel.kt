/*
 * Base for search results that carry styled display text, which subclasses may override.
 */
package com.zenmelin.support.model

import android.text.SpannableString

abstract class SearchModel(open var string: SpannableString?)
