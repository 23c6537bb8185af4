/*
 * Forwards each observed value, cast to QrState, to DynamicQrFormFragment.handleState with its
 * fragment; a non-QrState value throws ClassCastException.
 */
package app.qr.dynamic.ui

import androidx.lifecycle.Observer
import app.qr.dynamic.state.QrState
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormFragment

class DynamicQrStateObserver<T>(private val fragment: DynamicQrFormFragment) : Observer<T> {
    override fun onChanged(it: T) {
        DynamicQrFormFragment.handleState(fragment, it as QrState)
    }
}
