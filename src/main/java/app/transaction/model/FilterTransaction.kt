/*
 * Current list filter: outlet id, payment-type key, date bounds and an all-outlets flag.
 */
package app.transaction.model

data class FilterTransaction(
        var outletId: String = "",
        var filterPaymentType: String = "",
        var startDate: String = "",
        var endDate: String = "",
        var isAllOutlet : Boolean = false
)
