/*
 * Rebinds a fresh outlet list: the binding gets the list with its selection reset to index 0, and
 * the fragment gets a name list in the same order, so picker positions index straight into
 * outlets.
 */
package app.profile.events

import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.profile.views.paymenturl.PaymentUrlFormFragment
import androidx.lifecycle.Observer

/**
 * Observer for view state.
 */
internal class OutletListObserver(
    private val fragment: PaymentUrlFormFragment
) : Observer<List<Outlet>> {
    override fun onChanged(outlets: List<Outlet>) {
        PaymentUrlFormFragment.bindingOf(fragment).setOutlet(outlets)
        PaymentUrlFormFragment.bindingOf(fragment).setOutletId(0)
        fragment.selectedNames = ArrayList()
        outlets.forEach { fragment.selectedNames!!.add(it.name.toString()) }
        fragment.outlets = mutableListOf()
        fragment.outlets = outlets
    }
}
