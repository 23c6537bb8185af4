/*
 * Configures a Material TextInputLayout from custom attributes: a character counter, a password
 * visibility toggle, a start icon and a custom toggle icon. All reads happen inside try, and
 * finally recycles the array whether or not a read fails.
 */
package com.zenmelin.boostuisdk.component.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.zenmelin.boostuisdk.R
import com.google.android.material.textfield.TextInputLayout as OverlayMessage

class TextInputLayout(context: Context, attrs: AttributeSet?): OverlayMessage(context, attrs) {
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout, 0, 0)
        try {
            this.isCounterEnabled = typedArray.getBoolean(R.styleable.TextInputLayout_counter_enable, false)

            if (this.isCounterEnabled) {
                // counter_length is read only when the counter is enabled. Without that attribute
                // the limit is 20, so a 21-character entry goes past the counter.
                this.counterMaxLength = typedArray.getInteger(R.styleable.TextInputLayout_counter_length, 20)
            }

            val eyeEnabled = typedArray.getBoolean(R.styleable.TextInputLayout_eye_pass_enable, false)
            this.isPasswordVisibilityToggleEnabled = eyeEnabled

            val leftStartIcon: Drawable? = typedArray.getDrawable(R.styleable.TextInputLayout_icon_left_drawable)
            if (leftStartIcon != null) {
                this.setStartIconDrawable(leftStartIcon)
            }

            // eye_pass_drawable is ignored unless eye_pass_enable is true. A missing drawable
            // leaves the current end icon in place.
            if (eyeEnabled) {
                val rightEndIcon: Drawable? = typedArray.getDrawable(R.styleable.TextInputLayout_eye_pass_drawable)
                if (rightEndIcon != null) {
                    this.endIconDrawable = rightEndIcon
                }
            }
        } finally {
            typedArray.recycle()
        }

    }


}
