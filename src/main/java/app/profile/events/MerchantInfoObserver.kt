/*
 * Passes the merchant's viewAllOutlet flag to the payment-link form binding each time merchant
 * info changes, and a null emission leaves the binding untouched.
 */
package app.profile.events

import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.profile.views.paymenturl.PaymentUrlFormFragment
import androidx.lifecycle.Observer

/**
 * Observer for view state.
 */
internal class MerchantInfoObserver(
    private val fragment: PaymentUrlFormFragment
) : Observer<MerchantInfo?> {

    override fun onChanged(merchantInfo: MerchantInfo?) {
        merchantInfo?.let { PaymentUrlFormFragment.bindingOf(fragment).setViewAllOutlet(it.viewAllOutlet) }
    }
}
