package app.wallet.ui

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.repository.data.remote.model.Outlet

/**
 * OutletListObserver observes the stored outlet list
 * and publishes it as [OutletList] through the merchant observer's mediator.
 *
 */
class OutletListObserver<T>(private val adapter: MerchantOutletObserver<*>) :
    Observer<T> {
    override fun onChanged(t: T) {
        val outlets = t as List<Outlet>?
        outlets?.let {
            // Null lists are ignored. A list that is not an ArrayList throws ClassCastException.
            adapter.outletMediator.value = OutletList(outlets as ArrayList<Outlet>)
        }
    }
}
