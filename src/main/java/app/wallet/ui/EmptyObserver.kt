package app.wallet.ui

import androidx.lifecycle.Observer
import app.qr.result.QrResultInfo

/**
 * Casts the emitted value to [QrResultInfo] and does nothing else with it.
 *
 */
object EmptyObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Values other than QrResultInfo or null throw ClassCastException.
        val resultInfo = t as QrResultInfo?
    }
}
