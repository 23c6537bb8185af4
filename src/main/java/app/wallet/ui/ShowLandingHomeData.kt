/*
 * WalletEvent carrying nullable merchant info; data class equality compares that info.
 */
package app.wallet.ui

import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo

internal data class ShowLandingHomeData(
    var merchantInfo: MerchantInfo?
) : WalletEvent()
