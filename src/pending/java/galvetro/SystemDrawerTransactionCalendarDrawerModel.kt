package galvetro

/**
 * SystemDrawerTransactionCalendarDrawerModel
 * transactionCalendarImplementation
 * @property titleTop headerTitle
 * @property titleBig bodyTitle
 * @property description bodyDescription
 * @property calendarSelectionModel [CalendarSelectionModel]
 * @constructor SystemDrawerTransactionCalendarDrawerModel
 */
data class SystemDrawerTransactionCalendarDrawerModel(
    var titleTop: String? = null,
    var titleBig: String? = null,
    var description: String? = null,
    var calendarSelectionModel: CalendarSelectionModel
) {
}
