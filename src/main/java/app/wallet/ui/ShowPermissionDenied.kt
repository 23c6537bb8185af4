/*
 * Posted by ReceiptDialogCallback.onShow when external storage read permission is not granted.
 */
package app.wallet.ui

internal object ShowPermissionDenied : WalletEvent()
