/*
 * Button callbacks for the QR message dialog: each closes the dialog held in the shared ref, then
 * either navigates up or restarts the countdown timer.
 */
package app.qr.dynamic.ui

import androidx.navigation.fragment.NavHostFragment
import app.calendar.drawer.SubTypeDrawerPresenter.SubTypeOptionListener
import app.ui.dialog.MessageDialog
import kotlin.jvm.internal.Ref

class DynamicQrDialogCallback(
    private val fragment: ShowQrDialogAction,
    private val dialogRef: Ref.ObjectRef<MessageDialog?>
) : SubTypeOptionListener {
    override fun onFirstOption() {
        dialogRef.element?.dismiss()
        dialogRef.element?.cancel()
        // Posted to the view's queue so navigation runs after this callback; a null view skips it.
        fragment.fragment.view?.post {
            NavHostFragment.findNavController(fragment.fragment).navigateUp()
        }
    }

    override fun onSecondOption() {
        dialogRef.element?.dismiss()
        dialogRef.element?.cancel()
        with (fragment.fragment) {
            // Flags are cleared and remainingMillis zeroed before a fresh timer over the full
            // countdownMillis starts.
            isCancelled = false
            isStopped = false
            remainingMillis = 0L
            createCountDownTimer(countdownMillis, tickInterval).start()
        }
    }
}
