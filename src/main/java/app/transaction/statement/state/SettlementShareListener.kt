/*
 * Reacts to the three callbacks of the PaymentSuccessDrawer opened for one DailySettlementHistory
 * row, and each callback dismisses that drawer through dialogRef. onShow records the row's
 * boostRefNo as the fragment's transactionId and asks the view model to check permission state.
 * onHide builds a ReceiptsModel from the row, posts RetryState, opens the wallet host with the
 * receipt and pushes a share analytics event. onReset only dismisses.
 */
package app.transaction.statement.state

import android.content.Intent
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderD
import app.glide.DateUtils
import app.calendar.drawer.DrawerPanel
import app.ui.drawer.PaymentSuccessDrawer
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.core.data.sharedmodel.ReceiptsModel
import com.zenmelin.transaction.R
import com.zenmelin.walletmodule.wallet.WalletActivityHost
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class SettlementShareListener (

    private val fragment: SettlementStatementFragment,
    private val history: DailySettlementHistory,
    private val dialogRef: Ref.ObjectRef<PaymentSuccessDrawer?>

) : DrawerPanel.DrawerListener {

    override fun onShow() {
        fragment.transactionId = history.boostRefNo
        fragment.viewModel.checkPermissionState()
        // dialogRef is filled in by showSettlementHistory just after the drawer is built, so the
        // null-checked call does nothing if a callback fires before then.
        dialogRef.element?.dismiss()
    }

    override fun onHide() {
        dialogRef.element?.dismiss()
        // transactionDate!! throws if the row has no date; the other nullable text fields fall
        // back to empty strings.
        val receipts = ReceiptsModel(
            history.outletName.orEmpty(),
            fragment.viewModel.formatAmount(history),
            history.boostRefNo,
            history.recipientName.orEmpty(),
            fragment.getString(R.string.payment_received),
            history.description.orEmpty(),
            DateUtils.formatDisplayString(history.transactionDate!!),
            "+XX XX XXX " + history.recipientAlias.orEmpty(),
            history.remark.orEmpty(),
            history.invoiceNumber,
            history.boostRefNo
        )
        fragment.viewModel.statusEvents.postValue(RetryState)
        WalletActivityHost.startHost(fragment.requireActivity(), Intent().apply { putExtra("RECEIPT_DATA", receipts) })

        // analytics: lazily create the shared holders, then push the share event
        val context = fragment.requireContext()
        // The holder is created only on the first analytics call, from the context current at that
        // time; later calls reuse it.
        if (AnalyticsRegistry.contextHolderD == null) {
            AnalyticsRegistry.contextHolderD = ContextHolderD(context)
        }
        val contextHolder = AnalyticsRegistry.contextHolderD
        if (contextHolder != null) {
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(contextHolder.context)
                CleverTapHolder.instance = CleverTapHolder()
            }
            CleverTapHolder.instance as CleverTapHolder
            val properties = HashMap<String, Any>()
            // The timestamp uses a 12-hour clock with an AM/PM marker, formatted in the device's
            // default locale.
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            properties["Date/Time"] = currentDate
            properties["Device OS "] = "Android"
            properties["Version"] = "2.0.52"
            CleverTapHolder.cleverTap?.pushEvent("ACT_Settlement_Share", properties)
        }
    }

    override fun onReset() {
        dialogRef.element?.dismiss()
    }
}
