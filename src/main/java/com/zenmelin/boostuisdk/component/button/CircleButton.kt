/*
 * Styled text view that, when built, reads backgroundTint from the ImageButton styleable and
 * applies it as the view's background tint. When the attribute is unset, it falls back to a
 * single-colour list made from colorPrimary.
 */
package com.zenmelin.boostuisdk.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.view.style.widget.StyledTextView
import com.zenmelin.boostuisdk.R

class CircleButton(
    context: Context ,
    attrs: AttributeSet?
) : StyledTextView(context, attrs) {

    init {
        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.ImageButton, 0, 0)

        try {

            typedArray.getColorStateList(R.styleable.ImageButton_android_backgroundTint)?.run {
                ViewCompat.setBackgroundTintList(this@CircleButton, this) }
                    ?: kotlin.run { ViewCompat.setBackgroundTintList(this@CircleButton, ColorStateList.valueOf(ContextCompat.getColor(this@CircleButton.context, R.color.colorPrimary))) }

        } finally { // don't forget this
            // Recycling in finally releases the array even if a lookup throws.
            typedArray.recycle()
        }

    }
}
