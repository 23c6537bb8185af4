/*
 * QrState with a mutable, nullable QR string; equals compares that string.
 */
package app.qr.dynamic.state

data class LaunchDynamicQrCodeScreen(var qrString: String?) : QrState()
