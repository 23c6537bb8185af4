/*
 * Runnable that moves the given QrCodeFragment's navigation controller to the dynamicQrFragment
 * destination, with no arguments or navigation options.
 */
package app.qr.dynamic.state

import androidx.navigation.fragment.NavHostFragment
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.qr.staticqr.QrCodeFragment

internal class NavigateToDynamicQrFragmentRunnable(private val fragment: QrCodeFragment) :
    Runnable {
    override fun run() {
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.dynamicQrFragment, null, null)
    }
}
