package app.qr.dynamic.state

import app.binding.adapters.BindingAdapters
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.qr.staticqr.QrCodeFragment

internal class NavigateToDynamicQrFragmentRunnable(private val fragment: QrCodeFragment) :
    Runnable {
    override fun run() {
        // Opens the dynamic QR screen with no arguments and no navigation options.
        BindingAdapters.findNavController(fragment)
            .navigate(R.id.dynamicQrFragment, null, null)
    }
}
