/*
 * WalletEvent carrying a nullable id string; events with equal ids compare equal.
 */
package app.wallet.ui

internal data class ShowMailBoxDetailsScreen(var id: String?) : WalletEvent()
