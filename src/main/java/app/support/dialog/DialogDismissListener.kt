/*
 * Overlay listener that, on confirm, cancels and then dismisses whichever LowConnectivityDialog
 * its holder contains, skipping a null one; cancel does nothing.
 */
package app.support.dialog

import app.calendar.drawer.OverlayView
import app.ui.dialog.LowConnectivityDialog
import kotlin.jvm.internal.Ref

class DialogDismissListener(val dialogRef: Ref.ObjectRef<LowConnectivityDialog?>) : OverlayView.OverlayListener {
    override fun onConfirm() {
        dialogRef.element?.cancel()
        dialogRef.element?.dismiss()
    }

    override fun onCancel() {

    }
}
