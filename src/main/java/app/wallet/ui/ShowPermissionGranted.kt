/*
 * Posted by ReceiptDialogCallback.onShow when read permission is granted or below API 23.
 */
package app.wallet.ui

internal object ShowPermissionGranted : WalletEvent()
