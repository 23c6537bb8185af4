/*
 * Builds and shows the QR message dialog for a dynamic QR fragment. The callback gets an empty Ref
 * first, filled once the dialog exists, because the dialog's constructor needs the callback.
 */
package app.qr.dynamic.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.ui.dialog.MessageDialog
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrCodeFragment
import kotlin.jvm.internal.Ref

class ShowQrDialogAction(val fragment: DynamicQrCodeFragment, private val qrString: String) :
    () -> Unit {
    override fun invoke() {

        val dialogRef: Ref.ObjectRef<MessageDialog?> = Ref.ObjectRef()
        dialogRef.element = null

        val dialog = MessageDialog(
            context = fragment.requireActivity(),
            listener = DynamicQrDialogCallback(this, dialogRef),
            messages = qrString
        ).also {
            dialogRef.element = it
        }

        dialog.apply {
            // Outside touches are ignored and BackKeyDismissListener blocks Back, leaving the
            // dialog's buttons to close it.
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
            setOnKeyListener(BackKeyDismissListener)
        }
    }
}
