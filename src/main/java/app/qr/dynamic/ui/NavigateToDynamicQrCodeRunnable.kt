package app.qr.dynamic.ui

import android.os.Bundle
import app.binding.adapters.BindingAdapters
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormFragment

internal class NavigateToDynamicQrCodeRunnable(private val fragment: DynamicQrFormFragment, private val bundle: Bundle?) : Runnable {
    override fun run() {
        // The bundle may be null, and no navigation options are applied.
        BindingAdapters.findNavController(fragment).navigate(
            R.id.dynamicQrCodeFragment,
            bundle,
            null
        )
    }
}
