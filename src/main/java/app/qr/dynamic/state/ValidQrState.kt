/*
 * Internal QrState posted right after a non-empty QR code text.
 */
package app.qr.dynamic.state

internal object ValidQrState : QrState()
