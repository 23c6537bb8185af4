/*
 * Overlay message with an optional timeout text. As a data class, two instances are equal when
 * their timeoutMsg values match.
 */
package app.transactionhistory.state

internal data class Timeout(val timeoutMsg: String?) : OverlayMessage()
