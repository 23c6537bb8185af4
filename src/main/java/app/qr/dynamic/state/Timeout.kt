/*
 * QrState holding the message of a status-1 error response that has one.
 */
package app.qr.dynamic.state

data class Timeout(val timeoutMsg: String?) : QrState()
