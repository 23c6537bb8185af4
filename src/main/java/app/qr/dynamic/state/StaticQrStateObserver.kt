/*
 * Forwards each observed value, cast to QrState, to QrCodeFragment.handleUiState with its
 * fragment.
 */
package app.qr.dynamic.state

import androidx.lifecycle.Observer
import com.zenmelin.walletmodule.qr.staticqr.QrCodeFragment

class StaticQrStateObserver<T>(private val fragment: QrCodeFragment) : Observer<T> {
    override fun onChanged(it: T) {
        QrCodeFragment.handleUiState(fragment, it as QrState)
    }
}
