/*
 * Mirrors the transaction view model's selected outlet into the shared view model so other screens
 * can read it.
 */
package f.a.h.h.transaction

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.transaction.views.transaction.TransactionFragment

class SelectedOutletObserver(val fragment: TransactionFragment) : Observer<Outlet?> {
    /**
     * A null outlet is forwarded as is.
     */
    override fun onChanged(it: Outlet?) {
        fragment.sharedViewModel.outlet.postValue(it)
    }
}
