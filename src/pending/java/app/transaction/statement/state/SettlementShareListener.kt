package app.transaction.statement.state

import android.content.Intent
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHelper
import app.analytics.ContextHolder
import app.glide.DateUtils
import app.calendar.drawer.DrawerListener
import app.ui.drawer.PaymentSuccessDrawer
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.core.data.sharedmodel.ReceiptsModel
import com.zenmelin.transaction.R
import com.zenmelin.walletmodule.wallet.WalletActivityHost
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.internal.Ref
import util.extensions.orEmptyString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Callbacks for the drawer opened on one settlement row. The drawer is built after this listener,
 * so dialogRef is read at call time, and each dismiss is skipped while it is still null.
 */
class SettlementShareListener (

    private val fragment: SettlementStatementFragment,
    private val history: DailySettlementHistory,
    private val dialogRef: Ref.ObjectRef<PaymentSuccessDrawer?>

) : DrawerListener {

    override fun onShow() {
        // openSubmitIssue reads the lateinit transactionId as the prefill message, so it is set
        // before the request is made.
        fragment.transactionId = history.boostRefNo
        fragment.viewModel.requestSubmitIssue()
        dialogRef.element?.dismiss()
    }

    override fun onHide() {
        dialogRef.element?.dismiss()
        val receipts = ReceiptsModel(
            history.outletName.orEmptyString(),
            fragment.viewModel.formatAmount(history),
            history.boostRefNo,
            history.recipientName.orEmptyString(),
            fragment.getString(R.string.payment_received),
            history.description.orEmptyString(),
            DateUtils.formatDisplayString(history.transactionDate!!),
            "+XX XX XXX " + history.recipientAlias.orEmptyString(),
            history.remark.orEmptyString(),
            history.invoiceNumber,
            history.boostRefNo
        )
        fragment.viewModel.mutableStatusEvents.postValue(ReceiptSharedState)
        WalletActivityHost.startHost(fragment.requireActivity(), Intent().apply { putExtra("RECEIPT_DATA", receipts) })

        // analytics: lazily create the shared holders, then push the share event
        val context = fragment.requireContext()
        // The holders are created only once, from the first context that gets here, and reused by
        // every later event.
        if (AnalyticsRegistry.contextHolder == null) {
            AnalyticsRegistry.contextHolder = ContextHolder(context)
        }
        val contextHolder = AnalyticsRegistry.contextHolder
        if (contextHolder != null) {
            if (CleverTapHelper.instance == null) {
                CleverTapHelper.cleverTapApi = CleverTapAPI.getDefaultInstance(contextHolder.context)
                CleverTapHelper.instance = CleverTapHelper()
            }
            CleverTapHelper.instance as CleverTapHelper
            val properties = HashMap<String, Any>()
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            properties["Date/Time"] = currentDate
            properties["Device OS "] = "Android"
            properties["Version"] = "2.0.52"
            CleverTapHelper.cleverTapApi?.pushEvent("ACT_Settlement_Share", properties)
        }
    }

    override fun onReset() {
        dialogRef.element?.dismiss()
    }
}
