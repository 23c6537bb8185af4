/*
 * Handles the three drawer callbacks of the payment status screen. onShow submits an issue and
 * onHide finishes with a receipt, and each then pushes a CleverTap event; onShow and onHide both
 * dismiss the drawer, as does onReset. The analytics registry and the CleverTap holder are shared
 * globals that the first callback creates. Later callbacks reuse them. The drawer is read from
 * dialogHolder.element only when a callback runs, so a drawer stored there after this listener is
 * built is still the one dismissed.
 */
package app.receipt.state

import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.PaymentLinkAnalytics
import app.calendar.drawer.DrawerPanel.DrawerListener
import app.ui.drawer.PaymentSuccessDrawer
import com.zenmelin.walletmodule.receipt.PaymentStatusActivity
import com.clevertap.android.sdk.CleverTapAPI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Payment status actions
 */
class PaymentStatusActions(
    val activity: PaymentStatusActivity,
    val dialogHolder: Ref.ObjectRef<PaymentSuccessDrawer?>
) : DrawerListener {

    /**
     * The issue is submitted first, then the event is logged, and the drawer is dismissed last.
     */
    override fun onShow() {
        PaymentStatusActivity.submitIssue(activity)
        // Only built when absent, so the first callback binds it to this activity's context and
        // every later one reuses it.
        if (AnalyticsRegistry.paymentLinkAnalytics == null) {
            AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(activity)
        }
        val analytics = AnalyticsRegistry.paymentLinkAnalytics
        if (analytics != null) {
            val context = analytics.context
            // Lazily set up the shared CleverTap instance
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(context)
                CleverTapHolder.instance = CleverTapHolder()
            }
            CleverTapHolder.instance as CleverTapHolder
            val map = HashMap<String, Any>()
            // Day, short month name, year and 12-hour time with an AM/PM marker, taken at the
            // moment of the callback and formatted in the default locale.
            map["Date/Time"] = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            map["Device OS "] = "Android"
            map["Version"] = "2.0.52"
            // If cleverTap is still null, the push is silently skipped.
            CleverTapHolder.cleverTap?.pushEvent("ACT_Payment_SubmitIssue", map)
        }
        dialogHolder.element?.dismiss()
    }

    /**
     * Unlike onShow, this dismisses the drawer before the analytics work.
     */
    override fun onHide() {
        PaymentStatusActivity.finishWithReceipt(activity)
        dialogHolder.element?.dismiss()
        if (AnalyticsRegistry.paymentLinkAnalytics == null) {
            AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(activity)
        }
        val analytics = AnalyticsRegistry.paymentLinkAnalytics
        if (analytics != null) {
            val context = analytics.context
            // Lazily set up the shared CleverTap instance
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(context)
                CleverTapHolder.instance = CleverTapHolder()
            }
            CleverTapHolder.instance as CleverTapHolder
            val map = HashMap<String, Any>()
            map["Date/Time"] = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            map["Device OS "] = "Android"
            map["Version"] = "2.0.52"
            CleverTapHolder.cleverTap?.pushEvent("ACT_Payment_ShareReceipt", map)
        }
    }

    /**
     * Only dismisses; no analytics event is sent.
     */
    override fun onReset() {
        dialogHolder.element?.dismiss()
    }
}
