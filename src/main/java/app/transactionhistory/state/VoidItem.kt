/*
 * Overlay message holding the adapter position of the row to void.
 */
package app.transactionhistory.state

data class VoidItem(var position: Int) : OverlayMessage()
