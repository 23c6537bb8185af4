package app.receipt.state

/**
 * Sealed root, so a when over ReceiptState can be exhaustive without an else branch.
 */
sealed class ReceiptState
