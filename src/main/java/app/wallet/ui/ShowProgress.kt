/*
 * Payload-free WalletEvent singleton; one shared instance serves every emission.
 */
package app.wallet.ui

internal object ShowProgress : WalletEvent()
