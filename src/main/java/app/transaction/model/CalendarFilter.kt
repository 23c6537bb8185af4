/*
 * Mutable pair of range bounds as date strings, both empty by default.
 */
package app.transaction.model

data class CalendarFilter(
        var dateFrom: String = "",
        var dateTo: String = ""
)
