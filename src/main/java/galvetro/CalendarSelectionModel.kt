package galvetro

/**
 * CalendarSelectionModel
 * transactionListingHistoryCalendarImplementation
 * @constructor CalendarSelectionModel
 * @property dateFrom startDate
 * @property dateTo endDate
 * @property displayDate range of the calendar
 * @property displayDateLabel label of the calendar
 * @property enumTransactionCalendar transaction Calendar type
 */
data class CalendarSelectionModel(
    val dateFrom: String,
    val dateTo: String,
    val displayDate: String,
    val displayDateLabel: String,
    var enumTransactionCalendar: String
) {

}
