/*
 * Payment status choices. The labels match PaymentTypeFilter's labels, but the keys differ.
 */
package app.transaction.filter

enum class PaymentStatusFilter(val key: String, val value: String) {
    ALL("", "All Payment Type"),
    COMPLETED("TX_SUCCESS", "Successful Payment"),
    VOID("TX_REVERSED", "Voided Transaction");

    companion object
}
