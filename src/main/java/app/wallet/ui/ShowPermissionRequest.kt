/*
 * Payload-free WalletEvent singleton, visible only inside its module.
 */
package app.wallet.ui

internal object ShowPermissionRequest : WalletEvent()
