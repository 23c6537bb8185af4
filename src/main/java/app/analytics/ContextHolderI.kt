package app.analytics

import android.content.Context

/**
 * Only keeps the context it was given and exposes nothing else.
 */
class ContextHolderI(context: Context) {
    val context = context

}
