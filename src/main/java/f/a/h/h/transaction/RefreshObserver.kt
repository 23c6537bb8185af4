/*
 * Forwards each refresh signal to the view model's postScreenEvent, ignoring its value.
 */
package f.a.h.h.transaction

import androidx.lifecycle.Observer
import com.zenmelin.transaction.views.transaction.TransactionFragment

class RefreshObserver(val fragment: TransactionFragment) : Observer<Unit?> {
    override fun onChanged(it: Unit?) {
        fragment.viewModel.postScreenEvent()
    }
}
