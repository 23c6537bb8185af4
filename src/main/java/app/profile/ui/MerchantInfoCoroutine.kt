/*
 * Reads the stored merchant info without LiveData, then publishes a greeting built from the first
 * and last name, the info itself, and the merchant profile name.
 */
package app.profile.ui

import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.profile.views.profile.ProfileViewModel

internal suspend fun merchantInfoCoroutine(viewModel: ProfileViewModel) {
    val info = DatabaseManager.getInstance(viewModel.context).fetchMerchantInfoNoLiveData() as MerchantInfo
    // postValue delivers to observers on the main thread, so this can run on a background
    // coroutine.
    viewModel.errorMessage.postValue("Hi, " + info.firstName + " " + info.lastName)
    viewModel.merchantInfo.postValue(info)
    viewModel.messageQueue.set(info.merchantProfileName)
}
