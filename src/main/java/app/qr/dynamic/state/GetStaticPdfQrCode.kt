/*
 * QrState carrying a mutable, nullable QR string; as a data class it is compared by value.
 */
package app.qr.dynamic.state

data class GetStaticPdfQrCode(var qrString: String?) : QrState()
