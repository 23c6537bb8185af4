/*
 * Suspending view-model extension that loads the stored merchant record without LiveData; it needs
 * a stored record, because an absent one makes the non-null assertion throw.
 */
package app.profile.events

import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.profile.views.paymenturl.PaymentUrlViewModel

internal suspend fun PaymentUrlViewModel.getMerchantInfoNoLc() {
    val merchantInfo =
        DatabaseManager.getInstance(context).fetchMerchantInfoNoLiveData()!!

    // The merchant values are read but not stored anywhere.
    merchantInfo.merchantIdentifier.toString()
    merchantInfo.merchantProfileName.toString()

    if (merchantInfo.viewAllOutlet != true) {
        merchantInfo.voidPayment == true
    }
}
