/*
 * Runnable that navigates from the form fragment to the dynamicQrCodeFragment destination, passing
 * the given bundle, possibly null, as arguments, with no navigation options.
 */
package app.qr.dynamic.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormFragment

internal class NavigateToDynamicQrCodeRunnable(private val fragment: DynamicQrFormFragment, private val bundle: Bundle?) : Runnable {
    override fun run() {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.dynamicQrCodeFragment,
            bundle,
            null
        )
    }
}
