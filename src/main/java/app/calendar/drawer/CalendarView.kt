/*
 * Builds a bottom-drawer date picker from CalendarPickerDrawerModel and reports the chosen day to
 * CalendarListener. createView must run before anything reads view. It inflates the layout,
 * restyles the picker's inner number wheels by reflection, seeds the selection from the model's
 * bounds, and wires the picker's change callback and the next button. selectedDate and
 * selectedMillis are the shared state: setup fills them, each picker change overwrites them, and
 * btnNext reads them.
 */
package app.calendar.drawer

import android.annotation.SuppressLint
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.core.content.res.ResourcesCompat
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.button.PrimaryButton
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import galvetro.CalendarPickerDrawerModel
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

class CalendarView(private val layoutInflater: LayoutInflater,
                   private val listener: CalendarListener?,
                   private val model: CalendarPickerDrawerModel, private val enumType: String) {

    interface CalendarListener {
        fun onDateSelected(date: String, millis: Long)
    }

    /**
     * Only createView assigns it, so reading it before that throws.
     */
    lateinit var view: View
    private lateinit var selectedDate: String
    private var selectedMillis: Long = 0L
    private lateinit var calendar: Calendar
    /**
     * Zero-based month as the picker reports it, with January as 0.
     */
    private var selectedMonth: Int = 0
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    fun createView(): View {
        view = layoutInflater.inflate(R.layout.system_drawer_calendar_picker, null)
        // For the time type the time picker is shown and the date picker hidden, but the styling
        // and date wiring below still run on the date picker.
        if(enumType=="TYPE_PICKER_TIME_DRAWER"){
            val timePicker: com.zenmelin.boostuisdk.component.picker.TimePicker =
                view.findViewById(R.id.timePicker)
            timePicker.visibility = View.VISIBLE
            val datePicker: com.zenmelin.boostuisdk.component.picker.DatePicker =
                view.findViewById(R.id.datePicker)
            datePicker.visibility = View.GONE
        }
        // Assumes the picker's first child is a LinearLayout; the nested casts below follow the
        // platform picker's internal view tree.
        view.findViewById<ViewGroup>(R.id.datePicker).apply {
            val layout = (this.getChildAt(0) as LinearLayout)
            // Runs only when the view with this id is a platform TimePicker; it looks up the
            // private selector paint field and redraws without changing it.
            if (this is TimePicker) {
                if(layout.getChildAt(1) is NumberPicker) {
                    val numberPicker = layout.getChildAt(1) as NumberPicker;

                    val count: Int = numberPicker.childCount
                    if (count >= 0) {
                        for (i in 0..count) {
                            numberPicker.getChildAt(i)
                            try {
                                val selectorWheelPaintField: Field =
                                    numberPicker.javaClass.getDeclaredField("mSelectorWheelPaint")
                                selectorWheelPaintField.isAccessible = true
                                numberPicker.invalidate()
                            } catch (e: Exception) {
                            }
                        }
                    }

                }

            }
            // Indexes 0 to 3 cover the spinner columns, and each index is tried on its own, so a
            // missing or non-NumberPicker child is skipped silently.
            val linearLayout = layout.getChildAt(0) as LinearLayout
            (0..3).forEach {
                try {
                    if (linearLayout.getChildAt(it) is NumberPicker){
                    val numberPicker = linearLayout.getChildAt(it) as NumberPicker;

                    val count: Int = numberPicker.childCount
                    if (count >= 0) {
                        for (i in 0..count) {
                            val child = numberPicker.getChildAt(i)
                            try {
                                val selectorWheelPaintField: Field =
                                    numberPicker.javaClass.getDeclaredField("mSelectorWheelPaint")
                                selectorWheelPaintField.isAccessible = true
                                // Reads the private mSelectorWheelPaint so the scrolling wheel and
                                // its edit field both draw in Overpass Regular, with the field at
                                // 16dp; a reflection failure leaves that wheel in its default
                                // style.
                                try {
                                    (selectorWheelPaintField[numberPicker] as Paint).typeface =
                                        ResourcesCompat.getFont(
                                            view.context,
                                            R.font.overpass_regular
                                        )
                                    (child as EditText).setTextSize(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        16f
                                    )
                                    child.typeface =
                                        ResourcesCompat.getFont(
                                            view.context,
                                            R.font.overpass_regular
                                        )
                                    numberPicker.invalidate()

                                } catch (e: IllegalArgumentException) {
                                } catch (e: IllegalAccessException) {
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                } catch (e: Exception) {
                }
            }
        }

        view.findViewById<TextViewPlain>(R.id.calTitle).text = model.titleTop
        // The selection starts at the current time, then minDate and maxDate override it in that
        // order, so with both set the picker opens on maxDate.
        calendar = Calendar.getInstance()
        selectedMillis = calendar.timeInMillis

        model.minDate?.let {
            view.findViewById<DatePicker>(R.id.datePicker).minDate = it
            calendar.setTimeInMillis(it)
            selectedMillis = it
        }

        model.maxDate?.let {
            calendar.setTimeInMillis(it)
            selectedMillis = it
        }

        // Initial label uses the default locale, for example 05 Mar followed by the four-digit
        // year.
        selectedDate = SimpleDateFormat("dd MMM yyyy").format(calendar.time)

        // Only the exact title From relabels the button to Next.
        if (model.titleTop == "From") {
            view.findViewById<Button>(R.id.btnNext).text = "Next"
        }

        // Sends whatever selection is current at click time, so a press without touching the
        // picker reports the seeded values.
        view.findViewById<PrimaryButton>(R.id.btnNext).setOnClickListener {
            listener?.onDateSelected(selectedDate, selectedMillis)
        }

        view.findViewById<DatePicker>(R.id.datePicker).apply {
            // Blocks focus from reaching the wheels' edit fields, so values change by scrolling
            // rather than typing.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            ) { _, year, monthOfYear, dayOfMonth ->

                val newCalendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
                selectedMillis = newCalendar.timeInMillis
                selectedMonth = monthOfYear
                // Builds the same dd MMM yyyy shape by hand: day 7 gives the prefix 07, and day 12
                // stays 12.
                var datePrefix = "$dayOfMonth "
                if (dayOfMonth.toString().length == 1)
                    datePrefix = "0$datePrefix"

                selectedDate = datePrefix + SimpleDateFormat("MMM").format(newCalendar.time) + " " + year

            }
        }

        // The upper bound is applied only after init, while the lower bound was set before it.
        model.maxDate?.let {
            view.findViewById<DatePicker>(R.id.datePicker).maxDate = it
        }

        return view
    }

}
