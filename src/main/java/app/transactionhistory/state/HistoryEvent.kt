/*
 * Declares OverlayMessage, the sealed root type that renderState in the fragment switches on.
 */
package app.transactionhistory.state

sealed class OverlayMessage
