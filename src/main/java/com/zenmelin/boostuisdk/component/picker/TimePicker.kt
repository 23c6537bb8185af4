/*
 * Sets up a time picker whose 12- or 24-hour mode comes from the is24Hour attribute, with 12-hour
 * as the default. The picker is preset to the current device time only in 24-hour mode.
 */
package com.zenmelin.boostuisdk.component.picker

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import app.ui.picker.StyledTimePicker
import com.zenmelin.boostuisdk.R
import java.util.Calendar

class TimePicker(context: Context, attrs: AttributeSet?) : StyledTimePicker(context, attrs) {

    init {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimePicker, 0, 0)
        try {
            val is24Format = typedArray.getBoolean(R.styleable.TimePicker_is24Hour, false)
            setIs24HourView(is24Format)

            if (is24Format) {
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val minute = Calendar.getInstance().get(Calendar.MINUTE)

                // API 23 added the hour and minute properties, so older devices need the
                // currentHour and currentMinute setters instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.hour = hour
                    this.minute = minute
                } else {
                    this.currentHour = hour
                    this.currentMinute = minute
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Switches the display mode after construction and leaves the shown time as it is.
     */
    fun set24HoursViewMode(is24Format: Boolean) {
        setIs24HourView(is24Format)
    }
}
