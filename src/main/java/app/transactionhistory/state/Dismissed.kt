/*
 * Stateless singleton OverlayMessage case, so every reference is the same instance.
 */
package app.transactionhistory.state

internal object Dismissed : OverlayMessage()
