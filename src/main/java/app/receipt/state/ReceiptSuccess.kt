/*
 * Success state holding the base64 receipt text. Equality and hashing use only data, so two
 * instances with the same text compare equal.
 */
package app.receipt.state

class ReceiptSuccess(
    var data: String?
) : ReceiptState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is ReceiptSuccess &&
                this.data == other.data)
    }

    override fun hashCode(): Int {
        // Null data hashes to 0.
        var result = data?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "SuccessGetSharedReceipt(data=$data)"
    }
}
