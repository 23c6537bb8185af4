/*
 * Casts each LiveData value to OverlayMessage and forwards it to the fragment's renderState.
 * Values of other types throw ClassCastException.
 */
package app.transactionhistory.state

import androidx.lifecycle.Observer

internal class StateObserver<T> (private val fragment: TransactionHistoryFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.renderState(t as OverlayMessage)
    }
}
