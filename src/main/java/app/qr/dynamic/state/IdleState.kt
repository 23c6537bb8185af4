/*
 * Internal QrState posted for an empty QR code or for status ordinal 2.
 */
package app.qr.dynamic.state

internal object IdleState : QrState()
