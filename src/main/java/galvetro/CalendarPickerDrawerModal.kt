package galvetro

/**
 * CalendarPickerDrawerModel
 * calendarPickerImplementation
 * @property titleTop headerTitle
 * @property titleBig bodyTitle
 * @property description bodyDescription
 * @property minDate minimum date
 * @property maxDate maximum date
 * @constructor CalendarPickerDrawerModel
 */
data class CalendarPickerDrawerModel (
    var titleTop: String,
    var titleBig: String? = null,
    var description: String? = null,
    var minDate : Long? = null,
    var maxDate : Long? = null
)
