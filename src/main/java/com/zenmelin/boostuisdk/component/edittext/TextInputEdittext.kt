/*
 * Sets up an edit field with a transparent background, and adds padding when app_drawable_existing
 * is true. It registers a TextInputEditTextFocusListener through setOnClickItem. The finally block
 * recycles the attribute array even if a step throws.
 */
package com.zenmelin.boostuisdk.component.edittext

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.focus.TextInputEditTextFocusListener
import app.ui.edit.ImeAwareEditText
import com.zenmelin.boostuisdk.R

/**
 * This class holds the style for typical simple EditText in the design.
 */
class TextInputEdittext(context: Context, attrs: AttributeSet?): ImeAwareEditText(context, attrs) {

    var mPaint: Paint? = null
    var mRect: Rect? = null
    lateinit var view: View

    init {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInputEditText, 0, 0)
        try {
            val existingDrawableAvailable = typedArray.getBoolean(R.styleable.TextInputEditText_app_drawable_existing, false)
            if (existingDrawableAvailable)
                // The padding is in raw pixels, not dp: 25 on the left and 10 on top, with right
                // and bottom set to zero. This replaces any padding set earlier.
                setPadding(25, 10, 0, 0)

            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            view = this

            setOnClickItem(TextInputEditTextFocusListener(this))

        } finally {
            typedArray.recycle()
        }
    }
}
