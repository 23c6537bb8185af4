/*
 * State holding nullable merchant info, posted for each successful landing-home response.
 */
package quavalia.views

import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo

data class ReloadLandingData(var merchantInfo: MerchantInfo?): QuavaLiaState()
