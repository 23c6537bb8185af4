/*
 * Turns each payment-link view state into fragment actions as LiveData delivers it.
 * PaymentUrlErrorObserver maps API replies to these states and posts them. This observer then
 * toggles progress, opens the outlet picker with an OutletPickerCallback bound to itself, shares a
 * generated link, selects an outlet, shows error or timeout toasts, or broadcasts an unauthorized
 * notice. The fragment property is public so that OutletPickerCallback can reach the fragment's
 * binding and outlet list.
 */
package app.profile.events

import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Observer
import com.zenmelin.core.R
import com.zenmelin.profile.views.paymenturl.PaymentUrlFormFragment

/**
 * Observer for view state.
 *
 * @param fragment fragment that needs to take actions on view state changes.
 */
class PaymentUrlEventObserver(val fragment: PaymentUrlFormFragment) : Observer<PaymentUrlState> {

    override fun onChanged(state: PaymentUrlState) {
        when (state) {
            is PaymentUrlDismissState -> fragment.showProgress()
            is PaymentUrlShowOutletDialogState -> fragment.showOutletPicker(
                OutletPickerCallback(
                    this
                ),
                fragment.selectedNames
            )
            is PaymentLinkSharedState -> {
                fragment.hideProgress()
                // An empty message skips sharing, and any other text goes out as a plain-text
                // ACTION_SEND intent.
                if (state.generatedMsg != "") {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, state.generatedMsg)
                    }
                    fragment.shareIntent(sendIntent)
                }
            }
            is PaymentUrlOutletSelectState -> {
                val position = PaymentUrlFormFragment.bindingOf(fragment).mOutletId
                val outlets = fragment.outlets
                // With exactly one outlet, index 0 is chosen whatever the binding holds; otherwise
                // the bound mOutletId is used, which the picker callback sets or
                // OutletListObserver resets to 0.
                if (outlets != null && outlets.size == 1) {
                    fragment.onOutletSelected(0)
                } else {
                    fragment.onOutletSelected(position)
                }
            }

            is PaymentUrlFailedState -> {
                fragment.hideProgress()
                val layoutInflater =
                    fragment.requireActivity()
                val errorString = fragment.getString(com.zenmelin.profile.R.string.went_wrong)
                // The toast uses a custom layout inflated with no parent, and its text is set to
                // the generic went_wrong string.
                val toastView = layoutInflater.layoutInflater.inflate(
                    R.layout.custom_toast,
                    null
                )
                val toast = Toast(layoutInflater.applicationContext)
                toast.view = toastView
                toastView.findViewById<TextView>(R.id.customToastText).text = errorString
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            }

            is TimeoutEvent -> {
                Toast.makeText(fragment.requireContext(), state.timeoutMsg, Toast.LENGTH_LONG)
                    .show()
            }

            is PaymentUrlLoadingState -> {
                fragment.hideProgress()
                fragment.showTransparentDialog()
            }

            is Idle -> {
                fragment.hideProgress()
                val context: Context = fragment.requireContext()
                // Idle comes from an UNAUTHORIZED reply, and a local broadcast with action
                // BROADCAST_UNAUTHORIZED lets other receivers in the app react.
                LocalBroadcastManager.getInstance(context!!).sendBroadcast(
                    Intent(
                        "BROADCAST_UNAUTHORIZED"
                    )
                )
            }

        }
    }
}
