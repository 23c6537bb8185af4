package app.transactionhistory.state

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHelper
import app.analytics.ContextHolder
import app.calendar.drawer.DrawerPanel
import app.glide.formatDisplayString
import app.text.safeString
import app.ui.drawer.PaymentSuccessDrawer
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.core.data.sharedmodel.ReceiptsModel
import com.zenmelin.transaction.R
import com.zenmelin.walletmodule.wallet.WalletActivityHost
import com.clevertap.android.sdk.CleverTapAPI
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Drawer callbacks for sharing a statement entry. Show checks permission, hide opens the receipt,
 * and reset only closes.
 */
internal class ShareActionListener(
    private val fragment: TransactionHistoryFragment,
    private val miniStatementInfo: MiniStatementInfo,
    private val dialog: Ref.ObjectRef<PaymentSuccessDrawer?>
) : DrawerPanel.DrawerListener {
    override fun onShow() {
        // Stored before the state is posted, so the reference number is already set when that
        // state is rendered.
        fragment.pendingShareRefNo = miniStatementInfo.boostRefNo
        fragment.viewModel.apply {
            // Runtime permissions exist only from API 23, so older devices always take the granted
            // branch.
            if (SDK_INT >= M &&
                ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED
            ) {
                stateSource.postValue(PermissionDenied)
            } else {
                stateSource.postValue(PermissionGranted)
            }
        }
        dialog.element?.dismiss()
    }

    override fun onHide() {
        // transactionDate!! throws NullPointerException when the date is absent. The alias follows
        // a fixed mask, e.g. 1234 becomes +XX XX XXX 1234.
        val model = ReceiptsModel(
            miniStatementInfo.outletName.safeString(),
            fragment.viewModel.formatAmount(miniStatementInfo),
            miniStatementInfo.boostRefNo,
            miniStatementInfo.recipientName.safeString(),
            fragment.getString(R.string.payment_received),
            miniStatementInfo.description.safeString(),
            miniStatementInfo.transactionDate!!.formatDisplayString(),
            StringBuilder("+XX XX XXX ").append(miniStatementInfo.recipientAlias.safeString())
                .toString(),
            miniStatementInfo.remark.safeString(),
            miniStatementInfo.invoiceNumber,
            miniStatementInfo.boostRefNo
        )
        val intent = Intent()
        // ReceiptsModel goes in as an intent extra, so it must be Parcelable or Serializable.
        intent.putExtra("RECEIPT_DATA", model)
        WalletActivityHost.launchReceipt(fragment.requireActivity(), intent)
        dialog.element?.dismiss()
        // The share is tracked after the receipt launches. The analytics helpers are created on
        // first use.
        val context = fragment.requireContext()
        if (AnalyticsRegistry.holder == null) {
            AnalyticsRegistry.holder = ContextHolder(context)
        }
        val holder = AnalyticsRegistry.holder
        if (holder != null) {
            val holderContext = holder.context
            if (CleverTapHelper.instance == null) {
                CleverTapHelper.cleverTapApi = CleverTapAPI.getDefaultInstance(holderContext)
                CleverTapHelper.instance = CleverTapHelper()
            }
            val properties = HashMap<String, Any>()
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            properties["Date/Time"] = currentDate
            properties["Device OS "] = "Android"
            properties["Version"] = "2.0.52"
            CleverTapHelper.cleverTapApi?.pushEvent("ACT_Transactions_Share", properties)
        }
    }

    override fun onReset() {
        dialog.element?.dismiss()
    }
}
