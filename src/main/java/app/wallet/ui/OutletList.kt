/*
 * UI state holding outlets, set by OutletListObserver from the stored outlet list.
 */
package app.wallet.ui

import com.zenmelin.apisdk.repository.data.remote.model.Outlet

data class OutletList(
    val outlet: ArrayList<Outlet>?
) : WalletUiState()
