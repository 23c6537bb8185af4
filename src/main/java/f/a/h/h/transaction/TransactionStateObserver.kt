/*
 * Passes each observed transaction state, together with the fragment, to the class-level
 * TransactionFragment.handleEvent.
 */
package f.a.h.h.transaction

import androidx.lifecycle.Observer
import com.zenmelin.transaction.views.transaction.TransactionFragment

class TransactionStateObserver(val fragment: TransactionFragment) : Observer<TransactionState> {
    override fun onChanged(it: TransactionState) {
        TransactionFragment.handleEvent(fragment, it)
    }
}
