/*
 * Handles a pick in the outlet drawer through onFailure, whose message is the chosen label: the
 * label fills the second input, then, if the fragment holds outlets, the index becomes the outlet
 * id and the outlet's text becomes the AppState status.
 */
package app.profile.events

import app.state.AppState
import app.support.dialog.ActionCallback
import com.zenmelin.profile.views.paymenturl.PaymentUrlFormFragment

/**
 * Callback being invoked on click of option in outlet selection drawer.
 */
internal class OutletPickerCallback(
    private val eventObserver: PaymentUrlEventObserver
) : ActionCallback {
    override fun onFailure(
        failureMessage: String,
        position: Int
    ) {
        PaymentUrlFormFragment.bindingOf(eventObserver.fragment).secondInput.setText(failureMessage)
        eventObserver.fragment.outlets?.let { outlets ->
            outlets[position]?.let { selectedOutlet ->
                PaymentUrlFormFragment.bindingOf(eventObserver.fragment).setOutletId(position)
                AppState.instance.setStatus(selectedOutlet.toString())
            }
        }
    }

    override fun onComplete() {
    }
}
