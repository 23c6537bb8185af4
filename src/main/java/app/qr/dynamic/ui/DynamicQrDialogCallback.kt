package app.qr.dynamic.ui

import app.binding.adapters.BindingAdapters
import app.calendar.drawer.SubTypeDrawerPresenter.SubTypeOptionListener
import app.ui.dialog.MessageDialog
import kotlin.jvm.internal.Ref

class DynamicQrDialogCallback(
    private val fragment: ShowQrDialogAction,
    private val dialogRef: Ref.ObjectRef<MessageDialog?>
) : SubTypeOptionListener {
    override fun onFirstOption() {
        // The dialog reference is filled just after construction, so it is non-null by the time an
        // option is clicked.
        dialogRef.element?.dismiss()
        dialogRef.element?.cancel()
        // Posted to the view queue so navigation runs after the dialog closes. With no view,
        // nothing happens.
        fragment.fragment.view?.post {
            BindingAdapters.findNavController(fragment.fragment).j()
        }
    }

    override fun onSecondOption() {
        dialogRef.element?.dismiss()
        dialogRef.element?.cancel()
        with (fragment.fragment) {
            // Clear the timer state before starting a fresh countdown from the full duration.
            isTimerFinished = false
            isTimerPaused = false
            elapsedMillis = 0L
            createCountDownTimer(totalMillis, intervalMillis).start()
        }
    }
}
