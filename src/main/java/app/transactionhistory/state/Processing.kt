/*
 * Singleton OverlayMessage case, posted by VoidActionListener just before a void request is sent.
 */
package app.transactionhistory.state

internal object Processing : OverlayMessage()
