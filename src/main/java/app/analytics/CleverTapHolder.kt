/*
 * Shared static slots for the CleverTap SDK client and a creation flag.
 */
package app.analytics

import com.clevertap.android.sdk.CleverTapAPI

class CleverTapHolder {
    companion object {
        @Volatile
        var  instance: CleverTapHolder? = null
        var cleverTap: CleverTapAPI? = null
    }
}
