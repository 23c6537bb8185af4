/*
 * WalletEvent carrying a position and a nullable title, both mutable.
 */
package app.wallet.ui

internal data class TutorialScreen(var posiiton: Int, var title: String?) : WalletEvent()
