/*
 * Reacts to the three drawer callbacks for one mini statement entry, and each one ends by
 * dismissing the drawer held in the shared Ref. That dismissal does nothing while the Ref is
 * empty. onShow stores the reference number and posts a permission state, onHide opens the wallet
 * host with a receipt model, and onReset only dismisses.
 */
package app.wallet.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.glide.DateUtils
import app.calendar.drawer.DrawerPanel.DrawerListener
import app.ui.drawer.PaymentSuccessDrawer
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.core.data.sharedmodel.ReceiptsModel
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.wallet.WalletActivityHost
import com.zenmelin.walletmodule.wallet.WalletFragment
import kotlin.jvm.internal.Ref

/**
 * Drawer listener for a mini statement entry.
 * Every action dismisses the drawer held by [callback].
 *
 */
class ReceiptDialogCallback(
    private val fragment: WalletFragment,
    private val info: MiniStatementInfo,
    private val callback: Ref.ObjectRef<PaymentSuccessDrawer?>
) : DrawerListener {
    override fun onShow() {
        fragment.ticketPrefillMessage = info.boostRefNo

        val vm = fragment.viewModel
        // Below API 23 permissions are granted at install time, so Granted is posted without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val value = ContextCompat.checkSelfPermission(
                vm.appContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (value != PackageManager.PERMISSION_GRANTED) {
                vm.uiState.postValue(ShowPermissionDenied)
            } else {
                vm.uiState.postValue(ShowPermissionGranted)
            }
        } else {
            vm.uiState.postValue(ShowPermissionGranted)
        }

        callback.element?.dismiss()
    }

    override fun onHide() {
        // Nullable text fields fall back to empty strings, but transactionDate is required: a null
        // date throws before any intent is built.
        val model = ReceiptsModel(
            outletName = info.outletName.orEmpty(),
            amount = fragment.viewModel.formatAmount(info),
            receiptNo = info.boostRefNo,
            payerName = info.recipientName.orEmpty(),
            title = fragment.getString(R.string.payment_received),
            message = info.description.orEmpty(),
            transactionTime = DateUtils.formatDisplayString(info.transactionDate!!),
            payerMsisdn =
                "+XX XX XXX ${info.recipientAlias.orEmpty()}",
            notes = info.remark.orEmpty(),
            invoiceNo = info.invoiceNumber,
            phoneNo = info.boostRefNo
        )
        // The model travels under the RECEIPT_DATA extra, so ReceiptsModel must be Parcelable or
        // Serializable for this putExtra overload.
        val intent = Intent()
        intent
            .putExtra("RECEIPT_DATA", model)
        WalletActivityHost.startHost(fragment.requireActivity(), intent)

        callback.element?.dismiss()
    }

    override fun onReset() {
        callback.element?.dismiss()
    }
}
