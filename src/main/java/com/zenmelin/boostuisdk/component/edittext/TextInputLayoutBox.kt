/*
 * Applies the same counter and password-toggle setup as the plain layout variant, without a start
 * icon. The context is wrapped in TextInputLayoutDense before the superclass constructor runs.
 */
package com.zenmelin.boostuisdk.component.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.zenmelin.boostuisdk.R
import com.google.android.material.textfield.TextInputLayout as OverlayMessage

class TextInputLayoutBox(context: Context, attrs: AttributeSet?): OverlayMessage(ContextThemeWrapper(context, R.style.TextInputLayoutDense), attrs) {

    init {

        // this.context is the themed wrapper, so values from TextInputLayoutDense can fill in
        // attributes that the XML leaves unset.
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout, 0, 0)

        try {
            this.isCounterEnabled = typedArray.getBoolean(R.styleable.TextInputLayout_counter_enable, false)

            if (this.isCounterEnabled) {
                // The limit defaults to 20 when the counter is on but counter_length is missing.
                this.counterMaxLength = typedArray.getInteger(R.styleable.TextInputLayout_counter_length, 20)
            }

            val eyeEnabled = typedArray.getBoolean(R.styleable.TextInputLayout_eye_pass_enable, false)
            this.isPasswordVisibilityToggleEnabled = eyeEnabled

            if (eyeEnabled) {
                // The custom toggle icon is applied only when the toggle is enabled and the
                // drawable resolves to a non-null value.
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
