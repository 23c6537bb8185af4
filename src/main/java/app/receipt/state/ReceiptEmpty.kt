package app.receipt.state

/**
 * Posted by ReceiptStateMapper when the response status ordinal is 3.
 */
object ReceiptEmpty : ReceiptState()
