/*
 * Singleton OverlayMessage case, posted by VoidActionListener when no network is available.
 */
package app.transactionhistory.state

internal object Loading : OverlayMessage()
