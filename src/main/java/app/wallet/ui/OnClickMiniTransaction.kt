/*
 * WalletEvent carrying a nullable mini statement entry in a mutable property.
 */
package app.wallet.ui

import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

data class OnClickMiniTransaction(
    var miniStatementInfo: MiniStatementInfo?
) : WalletEvent()
