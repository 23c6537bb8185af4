package app.receipt.state

/**
 * A singleton state with no payload; one shared instance serves every emission.
 */
object ReceiptCopied : ReceiptState()
