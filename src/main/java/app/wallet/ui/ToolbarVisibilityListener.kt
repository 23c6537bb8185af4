/*
 * Shows the host's toolbarHeader view on the dynamicQrFragment, qrCodeFragment and
 * dynamicQrCodeFragment destinations and hides it on receiptFragment. Any other destination leaves
 * its visibility unchanged.
 */
package app.wallet.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.wallet.WalletActivityHost

class ToolbarVisibilityListener(private val host: WalletActivityHost) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The view is looked up again on every change rather than cached. If toolbarHeader is
        // missing from the host's layout, setting visibility throws a NullPointerException.
        when (destination.id) {
            R.id.dynamicQrFragment -> {
                val toolbar = host.findViewById<View>(R.id.toolbarHeader)
                toolbar.visibility = View.VISIBLE
            }
            R.id.qrCodeFragment -> {
                val toolbar = host.findViewById<View>(R.id.toolbarHeader)
                toolbar.visibility = View.VISIBLE
            }
            R.id.dynamicQrCodeFragment -> {
                val toolbar = host.findViewById<View>(R.id.toolbarHeader)
                toolbar.visibility = View.VISIBLE
            }
            R.id.receiptFragment -> {
                val toolbar = host.findViewById<View>(R.id.toolbarHeader)
                toolbar.visibility = View.GONE
            }
        }
    }
}
