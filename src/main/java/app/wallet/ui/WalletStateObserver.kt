package app.wallet.ui

import androidx.lifecycle.Observer
import com.zenmelin.walletmodule.wallet.WalletFragment

/**
 * Forwards each [WalletEvent] from the view model to the fragment.
 *
 */
class WalletStateObserver<T>(private val fragment: WalletFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        // A value that is not a WalletEvent throws ClassCastException here.
        fragment.handleEvent(t as WalletEvent)
    }
}
