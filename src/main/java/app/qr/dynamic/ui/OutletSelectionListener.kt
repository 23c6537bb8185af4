/*
 * Selection callback for the outlet picker: it writes the chosen id into the outlet field, then
 * sets the bound position and the app status from the fragment's outlet list. onComplete does
 * nothing.
 */
package app.qr.dynamic.ui

import android.view.View
import app.state.AppState
import app.support.dialog.ActionCallback
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormFragment

class OutletSelectionListener(private val fragment: DynamicQrFormFragment) : ActionCallback {
    override fun onComplete() {
        //No-Op
    }

    override fun onFailure(id: String, position: Int) {
        with (fragment) {
            // Look the outlet field up through the fragment's view cache
            if (viewCache == null) {
                viewCache = HashMap()
            }
            var outletView: View? = viewCache!![R.id.etOutlet]
            // On a cache miss the field is found from the root view and cached; with no view,
            // outletView stays null and the cast below throws.
            if (outletView == null) {
                val root = view
                if (root != null) {
                    outletView = root.findViewById(R.id.etOutlet)
                    viewCache!![R.id.etOutlet] = outletView
                }
            }
            (outletView as TextInputEdittext).setText(id)
            outlets?.also { outlet ->
                val outletId = outlet[position]
                outletId?.apply {
                    binding.setOutletPosition(position)
                    AppState.instance.setStatus("${outletId.name}")
                }
            }
        }
    }
}
