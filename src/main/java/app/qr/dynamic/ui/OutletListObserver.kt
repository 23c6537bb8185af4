/*
 * Binds each emitted outlet list to the form with position 0 selected, and keeps the list and its
 * names in the fragment.
 */
package app.qr.dynamic.ui

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormFragment

class OutletListObserver<T>(private val fragment: DynamicQrFormFragment) : Observer<T> {
    override fun onChanged(it: T) {
        with (fragment) {
            val items = it as List<Outlet>
            binding.setOutlet(items)
            binding.setOutletPosition(0)
            stringItems = arrayListOf()
            // Built with a string template, so a null name is stored as the text "null".
            items.forEach { outlet -> stringItems!!.add("${outlet.name}") }
            outlets = arrayListOf()
            outlets = items

        }
    }
}
