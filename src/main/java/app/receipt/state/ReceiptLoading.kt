package app.receipt.state

/**
 * A singleton state with no fields; every emission is the same object.
 */
object ReceiptLoading : ReceiptState()
