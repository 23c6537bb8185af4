/*
 * Drives a bottom-sheet drawer for choosing a date range. The three period buttons fill both From
 * and To at once, while onDateSelected fills one field at a time; the calendar picker that
 * showCalendarDialog opens calls it back. Every path writes the same shared state: periodType, the
 * button selection, the etFrom/etTo texts, a summary in tvRight, and the startDate/endDate strings
 * that hold GMT+8 day bounds. rootView must be assigned before any method runs, and
 * showCalendarDialog must create calendarDialog before a date pick arrives, because onDateSelected
 * dismisses it. awaitingFrom decides which field the next pick fills, and fromTime then limits the
 * earliest date the next non-monthly picker offers.
 */
package app.calendar.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.button.StateButton
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import app.ui.dialog.BottomSheetDrawerDialog
import app.options.StatementPeriod
import galvetro.CalendarPickerDrawerModel
import galvetro.CalendarSelectionModel
import galvetro.TransactionCalendarDrawerModel
import unnamed.FormClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.SUNDAY
import java.util.Calendar.YEAR
import java.util.Date
import java.util.TimeZone

/**
 * Acts as the CalendarView listener, so the picker dialog built in showCalendarDialog reports
 * picks back through onDateSelected.
 */
class DateRangeDrawerPresenter(
    val inflater: LayoutInflater?,
    val listener: SelectionListener?,
    val drawerModel: TransactionCalendarDrawerModel,
    val mContext: Context?
) : CalendarView.CalendarListener{

    // interface callback
    interface SelectionListener {
        fun onSelected(model:CalendarSelectionModel)
    }

    /**
     * Must be set before any method here runs, because every method looks up its views through it.
     */
    lateinit var rootView:View

    /**
     * When true, the next pick fills From, enables To and clears this flag; otherwise the pick
     * fills To.
     */
    var awaitingFrom  = false
    /**
     * Set by a From pick or by selectYesterday, and used as the earliest selectable time when
     * showCalendarDialog opens a non-monthly picker.
     */
    private var fromTime:Long = 0
    /**
     * Both strings use the pattern yyyy-MM-dd'T'HH:mm:ssZ: start is 00:00:00 and end is 23:59:59
     * of a day in GMT+8.
     */
    var startDate = ""
    var endDate = ""
    var periodType = StatementPeriod.YESTERDAY

    /**
     * Only showCalendarDialog assigns this, so onDateSelected fails if it runs before any dialog
     * has been shown.
     */
    private lateinit var calendarDialog:BottomSheetDrawerDialog

    var currentTimeMillis: Long = 0

    /** Runs the action with this code, as BottomSheetDrawerDialog numbers this drawer's controls. */
    fun confirmUserAction(kind: Int) = FormClickListener(kind, this).onClick(rootView)


    /**
     * calendar listener
     */
    override fun onDateSelected(dateText: String, time: Long) {
        // Any picked date, From or To, turns the period into CUSTOM.
        periodType = StatementPeriod.CUSTOM
        // Stays false on a To pick, so the month-aware summary below runs only right after a From
        // pick.
        var monthly = false
        if (awaitingFrom){
            fromTime = time
            // To stays disabled until a From date exists, which keeps fromTime valid as the
            // picker's lower bound.
            rootView.findViewById<TextInputEdittext>(R.id.etTo).isEnabled = true
            rootView.findViewById<TextInputEdittext>(R.id.etFrom).setText(dateText)
            awaitingFrom = false
            startDate = startOfDayString(toDate(time))
            monthly = isSameMonth(toDate(time))

        }else{
            rootView.findViewById<TextInputEdittext>(R.id.etTo).setText(dateText)
            endDate = endOfDayString(toDate(time))
        }
        // unselect all period selection button
        clearButtonSelection()

        // These locals shadow the fields and hold the displayed field texts, not the GMT+8
        // strings.
        val startDate = rootView.findViewById<TextInputEdittext>(R.id.etFrom).text.toString()
        val endDate = rootView.findViewById<TextInputEdittext>(R.id.etTo).text.toString()
        if (startDate.isNotEmpty() && endDate.isNotEmpty()){
            // right text value would be a range
            val currentDateTextView = rootView.findViewById<TextViewPlain>(R.id.tvCurrentDate)
            currentDateTextView.visibility= GONE
            if (monthly){
                if (startDate == endDate){
                    // The "Yesterday" label appears only when the picked day matches yesterday;
                    // otherwise the label is hidden even though its text is set.
                    currentDateTextView.visibility = if (isYesterday(toDate(time))) VISIBLE else GONE
                    currentDateTextView.text = "Yesterday"
                    // Only the day and month are read; parse ignores trailing text such as a year.
                    // A text that doesn't start in that form throws ParseException, which is not
                    // caught here.
                    val date = SimpleDateFormat("dd MMM").parse(startDate)
                    val displayDate = displayDateFormat().format(date)
                    val textview = rootView.findViewById<TextViewPlain>(R.id.tvRight)
                    textview.text = displayDate
                }else{
                    currentDateTextView.visibility = GONE
                    // Takes the first two characters as the day, so a "dd MMM yyyy" From text
                    // gives "dd - <To text>".
                    val day = startDate.substring(0,2)
                    val textview = rootView.findViewById<TextViewPlain>(R.id.tvRight)
                    textview.text = "$day - $endDate"
                }
            }else{
                currentDateTextView.visibility = GONE
                val textview = rootView.findViewById<TextViewPlain>(R.id.tvRight)
                // Keeps the first six characters, so a "dd MMM yyyy" From text shortens to "dd
                // MMM".
                textview.text = "${startDate.substring(0,6)} - $endDate"
            }
        }else if (startDate.isNotEmpty()){
            // only start date, show it on the right text view
            val currentDateTextView = rootView.findViewById<TextViewPlain>(R.id.tvCurrentDate)
            currentDateTextView.visibility= GONE
            val textview = rootView.findViewById<TextViewPlain>(R.id.tvRight)
            textview.text= startDate
        }
        calendarDialog.dismiss()
    }

    /**
     * Uses the default time zone, but the resulting Date is the same instant as the timestamp.
     */
    private fun toDate(timestamp: Long):Date{
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar.time
    }

    /**
     * A fixed +08:00 offset that does not depend on the device's time zone.
     */
    private fun gmt8Calendar() = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))

    /**
     * Each call builds a new formatter, so no instance is shared between calls.
     */
    fun displayDateFormat() = SimpleDateFormat("dd MMM")

    fun dayFormat() = SimpleDateFormat("dd")

    fun fullDateFormat() = SimpleDateFormat("dd MMM yyyy")

    /**
     * Moves the instant to 23:59:59 of its GMT+8 day and formats it in the default zone. The Z
     * offset in the text keeps it naming that same instant.
     */
    private fun endOfDayString(endDate: Date):String{
        val calendar = gmt8Calendar()
        calendar.time = endDate
        calendar.set(HOUR_OF_DAY,23)
        calendar.set(MINUTE,59)
        calendar.set(SECOND,59)
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(calendar.time)
    }


    /**
     * Same as endOfDayString but at 00:00:00 of the GMT+8 day.
     */
    private fun startOfDayString(startDate: Date):String{
        val calendar = gmt8Calendar()
        calendar.time = startDate
        calendar.set(HOUR_OF_DAY,0)
        calendar.set(MINUTE,0)
        calendar.set(SECOND,0)
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(calendar.time)
    }

    fun parseDate(dateString:String) : Date{
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        // Falls back to the current time, so a ParseException yields "now" instead of an
        // exception.
        var date = gmt8Calendar().time
        try {
            date = format.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * Compares "dd MMM yyyy" texts, so only the calendar day matters, not the time of day.
     */
    fun isYesterday(date: Date) = fullDateFormat().format(date) == fullDateFormat().format(yesterdayCalendar().time)

    /**
     * Returns a new calendar set to the current time minus one day, keeping the time of day.
     */
    private fun yesterdayCalendar():Calendar {
       val calendar = gmt8Calendar()
        calendar.add(DAY_OF_MONTH, -1)
        return calendar
    }

    /**
     * clear the selected text value
     */
    fun clearInputs(){
        rootView.findViewById<TextInputEdittext>(R.id.etFrom).setText("")
        rootView.findViewById<TextInputEdittext>(R.id.etTo).setText("")
    }

    /**
     * clear button state
     */
    fun clearButtonSelection(){
        // Only one period button should look selected; each select method clears all three before
        // marking its own.
        rootView.findViewById<StateButton>(R.id.btnOne).isSelected = false
        rootView.findViewById<StateButton>(R.id.btnSec).isSelected = false
        rootView.findViewById<StateButton>(R.id.btnThird).isSelected = false
    }

    /**
     * selection option for yesterday button
     */
    fun selectYesterday(){
        periodType = StatementPeriod.YESTERDAY
        clearButtonSelection()
        clearInputs()
        rootView.findViewById<StateButton>(R.id.btnOne).isSelected= true

        val currentDateTextView = rootView.findViewById<TextViewPlain>(R.id.tvCurrentDate)
        currentDateTextView.text = "Yesterday"
        currentDateTextView.visibility = VISIBLE

        val textview = rootView.findViewById<TextViewPlain>(R.id.tvRight)

        // Yesterday at the current time of day, so a later To picker starts from yesterday.
        fromTime = yesterdayCalendar().timeInMillis

        // Each yesterdayCalendar() call builds a fresh calendar, so these calls do not affect one
        // another.
        startDate = startOfDayString(yesterdayCalendar().time)
        endDate = endOfDayString(yesterdayCalendar().time)

        rootView.findViewById<TextInputEdittext>(R.id.etFrom).setText(fullDateFormat().format(yesterdayCalendar().time))
        rootView.findViewById<TextInputEdittext>(R.id.etTo).setText(fullDateFormat().format(yesterdayCalendar().time))
        textview.text = displayDateFormat().format(yesterdayCalendar().time)
    }

    fun selectWeekly(){
        periodType = StatementPeriod.WEEKLY

        clearButtonSelection()

        clearInputs()

        rootView.findViewById<StateButton>(R.id.btnSec).isSelected = true

        val currentDateTextView = rootView.findViewById<TextViewPlain>(R.id.tvCurrentDate)
        // Clears the text but leaves the label's visibility unchanged.
        currentDateTextView.text = ""

        val textview = rootView.findViewById<TextViewPlain>(R.id.tvRight)

        val startDate = gmt8Calendar()
        val endDate = gmt8Calendar()


        val dayOfWeek = startDate.get(DAY_OF_WEEK)
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. Wednesday (4) gives 2 - 4 = -2, back
        // to this Monday. Sunday gives -6. Monday gives -7, the previous Monday, because the range
        // ends yesterday.
        val deduceValue = if (dayOfWeek == SUNDAY){
            -6
        }else if (dayOfWeek == Calendar.MONDAY){
            -7
        }else{
            2-dayOfWeek
        }
        startDate.add(DAY_OF_YEAR,deduceValue);
        //set to Monday
        val monday = startDate.time;
        //end date is the yesterday
        endDate.add(DAY_OF_YEAR,-1)
        val toEndDate = endDate.time


        this.startDate = startOfDayString(monday)
        this.endDate = endOfDayString(toEndDate)

        rootView.findViewById<TextInputEdittext>(R.id.etFrom).setText(fullDateFormat().format(monday))
        rootView.findViewById<TextInputEdittext>(R.id.etTo).setText(fullDateFormat().format(toEndDate))
        // When Monday falls in the current month, the start shows only its day, as in "dd - dd MMM
        // yyyy".
        val isSameMonth = isSameMonth(monday)
        var startDateText = displayDateFormat().format(monday)
        if (isSameMonth){
            startDateText = dayFormat().format(monday)
        }
        textview.text = "$startDateText - ${fullDateFormat().format(toEndDate)}"
    }

    /**
     * select option for monthly
     */
    fun selectMonthly(){
        // Covers the first day of yesterday's month up to yesterday, so on the 1st it covers the
        // whole previous month.
        periodType = StatementPeriod.MONTHLY
        clearButtonSelection()
        clearInputs()
        rootView.findViewById<StateButton>(R.id.btnThird).isSelected = true
        val currentDateTextView = rootView.findViewById<TextViewPlain>(R.id.tvCurrentDate)
        currentDateTextView.text = ""
        val textview = rootView.findViewById<TextViewPlain>(R.id.tvRight)

        val startDate = gmt8Calendar()
        val endDate = gmt8Calendar()
        endDate.add(DAY_OF_YEAR,-1)
        val toEndDate = endDate.time
        // The day is set to 1 before year and month, so no month change can roll an out-of-range
        // day (such as the 31st) into the next month.
        startDate.set(DAY_OF_MONTH,1)
        startDate.set(YEAR,endDate.get(YEAR))
        startDate.set(MONTH,endDate.get(MONTH))
        // Despite its name, this holds the first day of the month.
        val monday = startDate.time

        this.startDate = startOfDayString(monday)
        this.endDate = endOfDayString(toEndDate)
        rootView.findViewById<TextInputEdittext>(R.id.etFrom).setText(fullDateFormat().format(monday))
        rootView.findViewById<TextInputEdittext>(R.id.etTo).setText(fullDateFormat().format(toEndDate))

        var startDateText = fullDateFormat().format(monday)
        // This is false only when yesterday was in the previous month, that is on the 1st; then
        // the full start date is shown.
        if (isSameMonth(monday)){
            startDateText = dayFormat().format(monday)
        }
        textview.text ="$startDateText - ${fullDateFormat().format(toEndDate)}"
    }

    /**
     * if the start date is in same month of current month
     * we display different format
     */
    fun isSameMonth(startDate:Date) : Boolean{
        // Both calendars use GMT+8, so the year and month are compared in that zone.
        val currentMonth = gmt8Calendar()
        val startMonth = gmt8Calendar()
        startMonth.time = startDate
        currentMonth.time = Date()
        return (startMonth.get(YEAR) == currentMonth.get(YEAR)
                && startMonth.get(MONTH) == currentMonth.get(MONTH))
    }

    companion object{
        @JvmStatic
        fun showCalendarDialog(
            presenter: DateRangeDrawerPresenter, title: String, isMonthly: Boolean
        ) {
            // The monthly picker allows 90 days back. The other picker starts at fromTime, so To
            // cannot precede From. Both end at now minus 86,400,000 ms, one day ago.
            val calendarPickerDrawerModel: CalendarPickerDrawerModel = if (isMonthly) {
                val startDate = presenter.gmt8Calendar()
                startDate.add(Calendar.DAY_OF_YEAR, -90)
                CalendarPickerDrawerModel(
                    title,
                    "",
                    "",
                    startDate.timeInMillis,
                    System.currentTimeMillis() - 24 * 60 * 60 * 1000
                )
            } else {
                CalendarPickerDrawerModel(
                    title,
                    "",
                    "",
                    presenter.fromTime,
                    System.currentTimeMillis() - 24 * 60 * 60 * 1000
                )
            }
            // mContext must be non-null here, or the !! throws.
            presenter.calendarDialog = BottomSheetDrawerDialog(
                presenter.mContext!!,
                presenter,
                "TYPE_PICKER_CALENDAR_DRAWER",
                calendarPickerDrawerModel
            )
            presenter.calendarDialog.show()
        }
    }
}
