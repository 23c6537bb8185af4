/*
 * Payment type choices, which PaymentTypeSelectedListener looks up by label to get the key.
 */
package app.transaction.filter

enum class PaymentTypeFilter(val key: String, val value: String) {
    ALL("", "All Payment Type"),
    COMPLETED("completed", "Successful Payment"),
    VOID("completed-void", "Voided Transaction");

    companion object
}
