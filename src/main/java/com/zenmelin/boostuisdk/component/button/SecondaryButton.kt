/*
 * Styles a StyledButton as the secondary variant from the Button styleable attributes, and
 * recycles the array in a finally block even if a step throws. The steps run in a fixed order: an
 * optional text appearance through ViewStyler, then background, text color, text size, all-caps,
 * and finally the typeface. Each missing attribute falls back to a default: the rounded-corner
 * drawable, the primary color, a size divided by density, no caps, and the regular Overpass font.
 */
package com.zenmelin.boostuisdk.component.button

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.view.style.ViewStyler
import app.view.style.widget.StyledButton
import com.zenmelin.boostuisdk.R

/**
 * A custom button facilitates the secondary button appearance and features in XML
 */
open class SecondaryButton : StyledButton {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Fills the typedArray property that this class inherits rather than declares; every step
        // below reads from it.
        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0)

        try {

            val redId = typedArray.getResourceId(R.styleable.Button_android_textAppearance, -1)
            // -1 means there is no textAppearance attribute, and in that case the ViewStyler step
            // is skipped. hasColor tells ViewStyler whether an explicit textColor is set.
            if (redId != -1) {
                val styler = ViewStyler(this.context, typedArray)
                val hasColor = typedArray.hasValue(R.styleable.Button_android_textColor)
                styler.applyTextAppearance(
                    this, redId, hasColor,
                    R.font.overpass_bold,
                    R.styleable.Button_android_fontFamily
                )
            }

            val background = typedArray.getDrawable(R.styleable.Button_android_background)
            if (background != null) {
                setBackgroundDrawable(background)
            } else {
                // Only reached when no drawable resolved. If the attribute is unset, getInt
                // returns its default, so the rounded-corner drawable is used.
                val defBackground = typedArray.getInt(
                    R.styleable.Button_android_background,
                    R.drawable.btn_rounded_corner
                )
                setBackgroundResource(defBackground)
            }

            val textColor = typedArray.getColor(
                R.styleable.Button_android_textColor,
                ContextCompat.getColor(this.context, R.color.colorPrimary)
            )
            setTextTextColor(textColor)

            // The default is already divided by density, so when it equals 14 it is passed on
            // unchanged. Other values are applied in pixels, since the font scale is already
            // included.
            var textSize = typedArray.getDimension(
                R.styleable.Button_android_textSize,
                (this.context.applicationContext.resources.getDimension(R.dimen.size_14dp) / this.context.resources.displayMetrics.density)
            )
            // Example: if the dimension resolves to 42 px at density 3, the default is 14 and goes
            // through setTextTextSize, while an explicit 20 px goes to setTextSize in pixels. An
            // explicit size of exactly 14 px also takes the first branch.
            if (textSize == 14f) {
                setTextTextSize(textSize)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            val allCaps = typedArray.getBoolean(R.styleable.Button_android_textAllCaps, false)
            setTextAllCaps(allCaps)

            // below API 26 the font family attribute is resolved here
            val overpassRegular = ResourcesCompat.getFont(this.context, R.font.overpass_regular)
            var typefaceApi: Typeface? = null
            // On API 26 and above, typefaceApi stays null, so the regular Overpass font is applied
            // even when fontFamily is set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                var fontResId = typedArray.getResourceId(R.styleable.Button_android_fontFamily, -1)
                typefaceApi =
                    if (fontResId != -1) ResourcesCompat.getFont(this.context, fontResId) else overpassRegular
            }
            // Falls back to 0, the normal style, when textStyle is absent.
            val textStyle = typedArray.getInt(R.styleable.Button_android_textStyle, 0)
            if (typefaceApi != null) {
                setTextTypeface(typefaceApi, textStyle)
            } else if (overpassRegular != null) {
                setTextTypeface(overpassRegular, textStyle)
            } else {
                // Reached only when the regular font also resolved to null; the finally block
                // still recycles the array.
                throw NullPointerException()
            }

        } finally {
            typedArray.recycle()
        }
    }
}
