package galvetro

/**
 * TransactionCalendarDrawerModel
 * transactionCalendarImplementation
 * @property titleTop headerTitle
 * @property titleBig bodyTitle
 * @property description bodyDescription
 * @property calendarSelectionModel [CalendarSelectionModel]
 * @constructor TransactionCalendarDrawerModel
 */
data class TransactionCalendarDrawerModel(
    var titleTop: String? = null,
    var titleBig: String? = null,
    var description: String? = null,
    var calendarSelectionModel: CalendarSelectionModel
) {
}
