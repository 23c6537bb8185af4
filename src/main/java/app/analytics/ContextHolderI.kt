package app.analytics

import android.content.Context

/**
 * Only keeps the context it was given, for the analytics callers to read back.
 */
class ContextHolderI(context: Context) {
    val context = context

}
