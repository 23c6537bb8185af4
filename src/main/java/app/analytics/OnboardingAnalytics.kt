/*
 * Sends two onboarding events to CleverTap: a support-type choice and a login outcome. Each method
 * builds a fresh property map and makes sure the shared client in CleverTapHolder exists. It then
 * adds a formatted timestamp, the platform name and a fixed app version, and pushes the map under
 * its own event name. Both methods share CleverTapHolder's state with PaymentLinkAnalytics, so
 * whichever call runs first decides which context creates the client.
 */
package app.analytics

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class OnboardingAnalytics(context: Context) {

    val context= context

    fun onboarding(type: String) {
        val clevertapEvent : HashMap<String, Any> = HashMap()
        clevertapEvent["Support Type"] = type
        // The shared CleverTapAPI is created lazily by whichever analytics class fires first.
        if (CleverTapHolder.instance == null) {
            CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(context)
            CleverTapHolder.instance = CleverTapHolder()
        }

        if (CleverTapHolder.instance == null) {
            throw 	TypeCastException("null cannot be cast to non-null type com.zenmelin.analytics.CleverTapHelper")
        }
        // SimpleDateFormat without a locale uses the device's default locale and time zone, so the
        // month name and AM/PM marker follow the device settings, and a new formatter is built on
        // each call.
        val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
        clevertapEvent["Date/Time"] = currentDate
        clevertapEvent["Device OS "] = "Android"
        clevertapEvent["Version"] = "2.0.52"
        // The safe call drops the event without error when the stored client is null.
        CleverTapHolder.cleverTap?.pushEvent("ACT_Onboarding_Suppport", clevertapEvent)
    }
    fun login(bool: Boolean) {
        val clevertapEvent : HashMap<String, Any> = HashMap()
        // The flag goes under the key bool, so true and false logins arrive as the same event name
        // with different properties.
        clevertapEvent["bool"] = bool
        if (CleverTapHolder.instance == null) {
            CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(context)
            CleverTapHolder.instance = CleverTapHolder()
        }

        if (CleverTapHolder.instance == null) {
            throw 	TypeCastException("null cannot be cast to non-null type com.zenmelin.analytics.CleverTapHelper")
        }
        val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
        clevertapEvent["Date/Time"] = currentDate
        clevertapEvent["Device OS "] = "Android"
        clevertapEvent["Version"] = "2.0.52"
        CleverTapHolder.cleverTap?.pushEvent("Outcome_Onboarding_Login", clevertapEvent)
    }
}
