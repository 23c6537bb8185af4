/*
 * Turns a choice in a number-input drawer into a transaction filter. It maps the chosen display
 * name back to its PaymentStatusFilter key and posts a FilterTransaction for the view model's
 * selected outlet. The filter covers today, from 00:00:00 to 23:59:59 in the device time zone. It
 * then logs a CleverTap event tagged with the same key, creating the shared analytics holders if
 * they are absent. Finally it dismisses whatever dialog the shared Ref holds at that moment.
 */
package app.transactionhistory.state

import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderE
import app.calendar.drawer.NumberInputView
import app.transaction.filter.PaymentStatusFilter
import app.transaction.model.FilterTransaction
import app.ui.dialog.BottomSheetDrawerDialog
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

internal class FilterActionListener(
    private val fragment: TransactionHistoryFragment,
    private val dialog: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : NumberInputView.NumberInputListener {
    override fun onValueChanged(name: String?, index: Int?) {
        // Key-to-value pairs for every filter, searched by value below, so a name is matched
        // against the displayed value rather than the key.
        val map = PaymentStatusFilter.values().associate { it.key to it.value }
        map.filter { it.value == name }
            .keys.apply {
                // name must equal some filter's value. Otherwise first() throws
                // NoSuchElementException, and nothing is posted, logged or dismissed. If several
                // filters share the value, the first in enum order wins.
                val status = first()
                fragment.viewModel.apply {
                    val outletId = selectedOutlet.id.toString()
                    // Start of today
                    val startFormatterOnlyDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = Date()
                    startCalendar.set(Calendar.HOUR_OF_DAY, 0)
                    startCalendar.set(Calendar.MINUTE, 0)
                    startCalendar.set(Calendar.SECOND, 0)
                    // Formatting and parsing back at second precision drops the current
                    // milliseconds, so a calendar at 00:00:00.437 becomes exactly 00:00:00.000.
                    val todayWithZeroTime =
                        startFormatterOnlyDate.parse(startFormatterOnlyDate.format(startCalendar.time))
                    // Rendered without a zone, for example as yyyy-MM-ddT00:00:00, using the
                    // device's default time zone.
                    val startDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(todayWithZeroTime)
                    // End of today
                    val endFormatterOnlyDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = Date()
                    endCalendar.set(Calendar.HOUR_OF_DAY, 23)
                    endCalendar.set(Calendar.MINUTE, 59)
                    endCalendar.set(Calendar.SECOND, 59)
                    // Same round trip as the start time, giving 23:59:59.000. Anything in the last
                    // second of the day falls after this bound.
                    val todayWithMaxTime =
                        endFormatterOnlyDate.parse(endFormatterOnlyDate.format(endCalendar.time))
                    val endDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(todayWithMaxTime)
                    // postValue delivers the filter asynchronously on the main thread. The last
                    // argument is true only when the outlet name is exactly "All Outlet".
                    filterLiveData.postValue(
                        FilterTransaction(
                            outletId,
                            status,
                            startDate,
                            endDate,
                            selectedOutlet.name == "All Outlet"
                        )
                    )
                }
                val context = fragment.requireContext()
                // Lazily creates the shared analytics context holder on first use, so later
                // listeners reuse the first fragment context stored.
                if (AnalyticsRegistry.contextHolderE == null) {
                    AnalyticsRegistry.contextHolderE = ContextHolderE(context)
                }
                val holder = AnalyticsRegistry.contextHolderE
                if (holder != null) {
                    val type = first()
                    val holderContext = holder.context
                    // CleverTap is initialised only once per process, keyed on the holder instance
                    // rather than on the cleverTap field itself.
                    if (CleverTapHolder.instance == null) {
                        CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(holderContext)
                        CleverTapHolder.instance = CleverTapHolder()
                    }
                    val properties = HashMap<String, Any>()
                    // The event carries the same filter key that was posted as the status above.
                    properties["Filter Type"] = type
                    val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                    properties["Date/Time"] = currentDate
                    properties["Device OS "] = "Android"
                    properties["Version"] = "2.0.52"
                    // If getDefaultInstance returned null, the safe call skips the event silently.
                    CleverTapHolder.cleverTap?.pushEvent("ACT_Transactions_Filter", properties)
                }
        }
        // Runs after the filter and analytics steps, so the drawer closes only once both have
        // completed.
        dialog.element?.dismiss()
    }
}
