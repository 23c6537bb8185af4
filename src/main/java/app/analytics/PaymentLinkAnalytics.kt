/*
 * Reports a payment-link outcome to CleverTap as one event carrying the given flag, a local
 * timestamp, the platform name and an app version. It reuses the client in CleverTapHolder and
 * creates it from this class's context only while CleverTapHolder.instance is still null, so it
 * shares one client with OnboardingAnalytics.
 */
package app.analytics

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class PaymentLinkAnalytics(val context: Context) {

    fun paymentLinkEvent(bool: Boolean) {
        val clevertapEvent : HashMap<String, Any> = HashMap()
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
        CleverTapHolder.cleverTap?.pushEvent("Outcome_Payment_PaymentLink", clevertapEvent)
    }
}
