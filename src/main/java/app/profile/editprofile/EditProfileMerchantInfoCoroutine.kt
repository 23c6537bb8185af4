/*
 * Posts the stored merchant record's fields into the edit-profile LiveData, with "first last" as
 * both name and displayName; if no record is stored, the non-null assertion throws.
 */
package app.profile.editprofile

import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.profile.views.editprofile.EditProfileViewModel

internal suspend fun EditProfileViewModel.getMerchantInfo() {
    val merchantInfo =
        DatabaseManager.getInstance(context).fetchMerchantInfoNoLiveData()!!

    name.postValue("${merchantInfo.firstName} ${merchantInfo.lastName}")
    displayName.postValue("${merchantInfo.firstName} ${merchantInfo.lastName}")
    email.postValue(merchantInfo.email)
    phoneNumber.postValue(merchantInfo.phoneNo)

    this.merchantInfo.postValue(merchantInfo)

    // The first true flag wins, and a null flag counts as false, so a null viewAllOutlet with a
    // true voidPayment gives Supervisor.
    when {
        merchantInfo.viewAllOutlet == true -> userRole.postValue("Owner")
        merchantInfo.voidPayment == true -> userRole.postValue("Supervisor")
        else -> userRole.postValue("Cashier")
    }
}
