/*
 * Applies a payment-type choice from the drawer. It turns the chosen label back into its
 * PaymentTypeFilter key and posts a filter with that key, keeping the outlet and dates. It then
 * closes the drawer and logs an analytics event. The filter is posted before requireContext is
 * called, so the filter goes out even if the analytics step fails.
 */
package app.transaction.statement.state

import app.calendar.drawer.NumberInputView
import app.transaction.filter.PaymentTypeFilter
import app.transaction.model.FilterTransaction
import app.ui.dialog.BottomSheetDrawerDialog
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderI
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

class PaymentTypeSelectedListener(
    private val owner: SettlementStatementFragment,
    private val drawerRef: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : NumberInputView.NumberInputListener {

    override fun onValueChanged(value: String?, number: Int?) {
        // Builds a key-to-label map so the label can be searched. For example, "Voided
        // Transaction" matches only the key "completed-void".
        val map = PaymentTypeFilter.values().map { it.key to it.value }.toMap()
        val matchingKeys = map.filter { it.value == value }.keys
        // first() throws if the value equals no label, so the value must be one of the exact
        // labels.
        val status = matchingKeys.first()

        with(owner.viewModel) {
            filter.postValue(FilterTransaction(
                selectedOutlet.id.toString(),
                status, startDate, endDate,
                selectedOutlet.name == "All Outlet"
            ))
        }

        drawerRef.element?.dismiss()

        val context = owner.requireContext()
        if (AnalyticsRegistry.contextHolderI == null) {
            AnalyticsRegistry.contextHolderI = ContextHolderI(context)
        }
        val tracker = AnalyticsRegistry.contextHolderI
        if (tracker != null) {
            val eventMap = HashMap<String, Any>()
            // The labels are distinct, so there is one match, and last() gives the same key as
            // status.
            eventMap["Filter Type"] = matchingKeys.last()
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(tracker.context)
                CleverTapHolder.instance = CleverTapHolder()
            }
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            eventMap["Date/Time"] = currentDate
            eventMap["Device OS "] = "Android"
            eventMap["Version"] = "2.0.52"
            CleverTapHolder.cleverTap?.pushEvent("ACT_Settlement_Filter", eventMap)
        }
    }
}
