/*
 * Copies the merchant identifier and profile name from each emitted MerchantInfo into the form
 * fragment and binds its viewAllOutlet value.
 */
package app.qr.dynamic.ui

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.walletmodule.qr.dynamicqr.DynamicQrFormFragment

class MerchantInfoObserver<T>(private val fragment: DynamicQrFormFragment) : Observer<T> {
    override fun onChanged(it: T) {
        with(fragment) {
            val info = it as MerchantInfo?
            info?.also {
                merchantIdentifier = it.merchantIdentifier
                merchantProfileName = it.merchantProfileName
                binding.setViewAllOutlet(it.viewAllOutlet)

            }
        }
    }
}
