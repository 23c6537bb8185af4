/*
 * Sealed base for the QR states, letting when expressions over it be exhaustive.
 */
package app.qr.dynamic.state

sealed class QrState
