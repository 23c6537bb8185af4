/*
 * Turns swipe and void on for the history adapter when true arrives and the adapter is set up. A
 * false value changes nothing, so flags set earlier stay on.
 */
package app.transactionhistory.state

import androidx.lifecycle.Observer

internal class ToggleObserver<T> (private val fragment: TransactionHistoryFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val canToggle = t as Boolean
        if (canToggle)
            // Checked before touching transactionHistoryAdapter, which must not be read until the
            // fragment has built it.
            if (fragment.isAdapterSetUp)
                fragment.transactionHistoryAdapter.apply {
                    isSwipeEnabled = canToggle
                    canVoid = canToggle
                }
    }
}
