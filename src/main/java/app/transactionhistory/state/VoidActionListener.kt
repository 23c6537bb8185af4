/*
 * Handles the three options of a drawer opened for one transaction. The first and third options
 * restore the item in the view model and close the drawer. The second closes the drawer and logs a
 * void event; when online it also posts Processing and publishes a void request on RxBus. Offline,
 * it posts Loading and sends nothing.
 */
package app.transactionhistory.state

import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderE
import app.calendar.drawer.PeriodDrawerPresenter
import app.events.PostVoidTransactionEvent
import app.glide.NetworkUtils
import app.model.Scope
import app.ui.dialog.BottomSheetDrawerDialog
import com.zenmelin.apisdk.repository.data.model.payload.VoidTransactionPayload
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

internal class VoidActionListener(
    private val fragment: TransactionHistoryFragment,
    private val dialog: Ref.ObjectRef<BottomSheetDrawerDialog?>,
    private val miniStatementInfo: MiniStatementInfo
) : PeriodDrawerPresenter.PeriodOptionListener {
    override fun onFirstOption() {
        // The item is restored through the view model before the drawer closes.
        fragment.viewModel.restoreItem(miniStatementInfo)
        dialog.element?.dismiss()
    }

    override fun onSecondOption() {
        fragment.viewModel.apply {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Posted before the bus event so the processing overlay is queued ahead of any
                // response.
                state.postValue(Processing)
                val bus = RxBus.getInstance()
                val payload = VoidTransactionPayload(miniStatementInfo.boostRefNo, "Customer requested void")
                val simpleName = TransactionHistoryViewModel::class.java.simpleName
                // The request carries a fixed reason, the view model's simple class name as sender
                // and Scope.CORE as target.
                bus.post(PostVoidTransactionEvent(payload, miniStatementInfo, simpleName, Scope.CORE))
            } else {
                state.postValue(Loading)
            }
        }
        dialog.element?.dismiss()
        // The analytics event below is logged whether or not a void request was sent.
        val context = fragment.requireContext()
        if (AnalyticsRegistry.contextHolderE == null) {
            AnalyticsRegistry.contextHolderE = ContextHolderE(context)
        }
        val holder = AnalyticsRegistry.contextHolderE
        if (holder != null) {
            val holderContext = holder.context
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(holderContext)
                CleverTapHolder.instance = CleverTapHolder()
            }
            val properties = HashMap<String, Any>()
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            properties["Date/Time"] = currentDate
            properties["Device OS "] = "Android"
            properties["Version"] = "2.0.52"
            CleverTapHolder.cleverTap?.pushEvent("ACT_Transactions_Void", properties)
        }
    }

    override fun onThirdOption() {
        fragment.viewModel.restoreItem(miniStatementInfo)
        dialog.element?.dismiss()
    }
}
