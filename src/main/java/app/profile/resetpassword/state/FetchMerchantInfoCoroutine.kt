/*
 * Loads the stored merchant record without LiveData and posts its email into the view model's
 * email field.
 */
package app.profile.resetpassword.state

import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel

class FetchMerchantInfoCoroutine(
    private val viewModel: ResetPasswordViewModel
) {
    suspend operator fun invoke() {
        // A missing record fails the non-null assertion, so nothing is posted.
        val merchantDetails =
            DatabaseManager.getInstance(viewModel.context).fetchMerchantInfoNoLiveData()!!
        viewModel.email.postValue(merchantDetails.email)
    }
}
