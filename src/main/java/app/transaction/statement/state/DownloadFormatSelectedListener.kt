/*
 * Handles a pick in the download-format drawer. It logs an analytics event with the chosen type,
 * records on the fragment whether CSV was picked, starts the view model's permission check, then
 * closes the drawer. The drawer comes through a Ref, so it can be assigned after this listener is
 * built. If the Ref is still null, closing is skipped.
 */
package app.transaction.statement.state

import app.calendar.drawer.NumberInputView
import app.transaction.filter.DownloadFormat
import app.ui.dialog.BottomSheetDrawerDialog
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderI
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

class DownloadFormatSelectedListener(
    private val owner: SettlementStatementFragment,
    private val drawerRef: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : NumberInputView.NumberInputListener {

    override fun onValueChanged(value: String?, number: Int?) {
        // Any label containing "CSV" counts as CSV. Everything else, including the all-formats
        // label or a null value, is reported as PDF.
        val type = if (value?.contains(DownloadFormat.CSV.value) == true) "CSV" else "PDF"

        val context = owner.requireContext()
        // Creates the shared context holder on first use, so the tracker check below normally
        // passes.
        if (AnalyticsRegistry.contextHolderI == null) {
            AnalyticsRegistry.contextHolderI = ContextHolderI(context)
        }
        val tracker = AnalyticsRegistry.contextHolderI
        if (tracker != null) {
            val map = HashMap<String, Any>()
            map["Download Type"] = type
            // The CleverTap client is fetched only the first time, while no holder exists yet.
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(tracker.context)
                CleverTapHolder.instance = CleverTapHolder()
            }
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            map["Date/Time"] = currentDate
            map["Device OS "] = "Android"
            map["Version"] = "2.0.52"
            CleverTapHolder.cleverTap?.pushEvent("ACT_Transactions_Download", map)
        }

        // True only for a CSV pick. A null value gives false.
        owner.downloadPending = value?.contains(DownloadFormat.CSV.value) ?: false
        owner.viewModel.permissionRationale = true
        // downloadPending and the rationale flag are set before the permission check starts.
        owner.viewModel.checkPermissionState()
        drawerRef.element?.dismiss()
    }
}
