package app.analytics

import android.content.Context

/**
 * Only keeps the context it was given, readable as context.
 */
class ContextHolderD(context: Context) {
    val context = context
}
