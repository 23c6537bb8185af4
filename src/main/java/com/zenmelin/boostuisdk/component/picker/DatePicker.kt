/*
 * Turns a date picker into spinner-only mode with the calendar view hidden, reading attributes
 * with DatePickerText as the default style, which applies because no default style attribute is
 * passed.
 */
package com.zenmelin.boostuisdk.component.picker

import android.content.Context
import android.util.AttributeSet
import app.ui.picker.StyledDatePicker
import com.zenmelin.boostuisdk.R

class DatePicker(context: Context, attrs: AttributeSet?) : StyledDatePicker(context, attrs) {

    init {
        val defaultAppearanceResId =
            R.style.DatePickerText

        typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.DatePicker, 0, defaultAppearanceResId
        )

        try {
            setSpinnersShown(true)
            calendarViewShown = false
        } finally {
            typedArray.recycle()
        }
    }
}
