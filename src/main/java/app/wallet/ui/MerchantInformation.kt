/*
 * UI state set on the outlet mediator by MerchantOutletObserver, only for non-null merchant info.
 */
package app.wallet.ui

import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo

data class MerchantInformation(
    val merchantInfo: MerchantInfo?
) : WalletUiState()
