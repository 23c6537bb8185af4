/*
 * WalletEvent carrying a nullable message text, compared by value as a data class.
 */
package app.wallet.ui

internal data class Timeout(val timeoutMsg: String?) : WalletEvent()
