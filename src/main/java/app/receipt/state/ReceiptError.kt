package app.receipt.state

/**
 * Posted for status 2, for blank base64 data, or for a timeout with no message.
 */
object ReceiptError : ReceiptState()
