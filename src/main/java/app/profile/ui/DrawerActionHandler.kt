/*
 * Handles the three actions of a bottom-sheet drawer shown over a ProfileFragment, whose drawer is
 * reached through a Ref.ObjectRef that must be assigned before any callback runs. The primary
 * action posts Dismissed and opens the payment URL form. The secondary action loads an outlet and
 * records its text in AppState.
 */
package app.profile.ui

import app.state.AppState
import app.support.dialog.ActionCallback
import app.ui.dialog.BottomSheetDrawerDialog
import app.calendar.drawer.DrawerView.DrawerListener
import com.zenmelin.profile.views.paymenturl.PaymentUrlFormFragment
import com.zenmelin.profile.views.profile.ProfileActivityHost
import com.zenmelin.profile.views.profile.ProfileFragment
import kotlin.jvm.internal.Ref

class DrawerActionHandler(val fragment: ProfileFragment, val drawer: Ref.ObjectRef<BottomSheetDrawerDialog>) : DrawerListener {
    override fun onPrimaryClick() {
        drawer.element!!.dismiss()
        drawer.element!!.cancel()
        fragment.viewModel.mutableUiState.postValue(Dismissed)
        ProfileActivityHost.startWithDestination(fragment.requireActivity(), PaymentUrlFormFragment::class.java.simpleName)
    }

    override fun onSecondaryClick() {
        drawer.element!!.dismiss()
        drawer.element!!.cancel()
        // With more than one outlet, the picker shows outletNames, and its onFailure callback's
        // index i selects the outlet to load.
        if (fragment.outlets?.size!! > 1) {
            fragment.showOutletPicker(object : ActionCallback {
                override fun onComplete() {}
                override fun onFailure(s: String, i: Int) {
                    fragment.outlets?.get(i)?.id?.run {
                        fragment.loadOutlet(this.toInt())
                    }
                    AppState.instance.setStatus(fragment.outlets?.get(i).toString())
                }
            }, fragment.outletNames)
        } else {
            // Otherwise index 0 is used directly. An outlet with a null id skips loading but still
            // sets the status.
            fragment.outlets?.get(0)?.id?.run {
                fragment.loadOutlet(this.toInt())
            }
            AppState.instance.setStatus(fragment.outlets?.get(0).toString())
        }
    }

    override fun onClose() {
        drawer.element!!.dismiss()
    }
}
