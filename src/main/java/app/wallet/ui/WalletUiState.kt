/*
 * Sealed base for the states that MerchantOutletObserver and OutletListObserver set on the outlet
 * mediator.
 */
package app.wallet.ui

sealed class WalletUiState
