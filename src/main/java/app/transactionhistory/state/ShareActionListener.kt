/*
 * Drawer callbacks for one MiniStatementInfo row. onShow records the transaction reference on the
 * fragment and posts a permission state. onHide builds a receipt model, opens the wallet host with
 * it and logs a share event. onReset only closes the drawer. The drawer is read from the shared
 * Ref each time a callback runs.
 */
package app.transactionhistory.state

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderE
import app.calendar.drawer.DrawerPanel
import app.glide.DateUtils
import app.ui.drawer.PaymentSuccessDrawer
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.core.data.sharedmodel.ReceiptsModel
import com.zenmelin.transaction.R
import com.zenmelin.walletmodule.wallet.WalletActivityHost
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

internal class ShareActionListener(
    private val fragment: TransactionHistoryFragment,
    private val miniStatementInfo: MiniStatementInfo,
    private val dialog: Ref.ObjectRef<PaymentSuccessDrawer?>
) : DrawerPanel.DrawerListener {
    override fun onShow() {
        // Stored before the permission state is posted, so whichever screen reacts to that state
        // can read which transaction it concerns.
        fragment.transactionId = miniStatementInfo.boostRefNo
        fragment.viewModel.apply {
            // Runtime permissions exist only from API 23. Below that the else branch always
            // reports PermissionGranted.
            if (SDK_INT >= M &&
                ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED
            ) {
                state.postValue(PermissionDenied)
            } else {
                state.postValue(PermissionGranted)
            }
        }
        dialog.element?.dismiss()
    }

    override fun onHide() {
        // Builds the receipt from the row. Nullable text fields become empty strings, and the
        // reference number fills two slots.
        val model = ReceiptsModel(
            miniStatementInfo.outletName.orEmpty(),
            fragment.viewModel.formatAmount(miniStatementInfo),
            miniStatementInfo.boostRefNo,
            miniStatementInfo.recipientName.orEmpty(),
            fragment.getString(R.string.payment_received),
            miniStatementInfo.description.orEmpty(),
            DateUtils.formatDisplayString(miniStatementInfo.transactionDate!!),
            StringBuilder("+XX XX XXX ").append(miniStatementInfo.recipientAlias.orEmpty())
                .toString(),
            miniStatementInfo.remark.orEmpty(),
            miniStatementInfo.invoiceNumber,
            miniStatementInfo.boostRefNo
        )
        val intent = Intent()
        // ReceiptsModel goes in as a single extra under "RECEIPT_DATA"; the intent names no target
        // component.
        intent.putExtra("RECEIPT_DATA", model)
        WalletActivityHost.startHost(fragment.requireActivity(), intent)
        // The drawer closes after the host is started, then the share event is logged.
        dialog.element?.dismiss()
        val context = fragment.requireContext()
        // Lazily creates the shared analytics holder from this fragment's context if no earlier
        // listener did.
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
            // Unlike the filter event, this event carries no filter type, only time, OS and
            // version.
            CleverTapHolder.cleverTap?.pushEvent("ACT_Transactions_Share", properties)
        }
    }

    override fun onReset() {
        dialog.element?.dismiss()
    }
}
