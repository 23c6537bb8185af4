/*
 * Timeout state carrying the server's message. Equality and the hash depend only on that message,
 * so equal messages mean equal states.
 */
package app.receipt.state

class ReceiptTimeout(
    val timeoutMessage: String?
) : ReceiptState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is ReceiptTimeout &&
                this.timeoutMessage == other.timeoutMessage)
    }

    override fun hashCode(): Int {
        // A null message hashes to 0.
        var result = timeoutMessage?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Timeout(timeoutMsg=$timeoutMessage)"
    }
}
