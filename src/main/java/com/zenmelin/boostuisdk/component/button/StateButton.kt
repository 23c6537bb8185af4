/*
 * Styles a StyledButton as the state variant from the Button styleable attributes. It follows the
 * same order as SecondaryButton but never reads the background or text color attributes. The
 * constructor applies an optional text appearance through ViewStyler, then the text size, all-caps
 * and typeface, and recycles the array in a finally block even when a step throws.
 */
package com.zenmelin.boostuisdk.component.button

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.view.style.ViewStyler
import app.view.style.widget.StyledButton
import com.zenmelin.boostuisdk.R

/**
 * A custom button facilitates the state button appearance and features in XML
 */
open class StateButton : StyledButton{

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.Button,0,0)
        try {
            val redId = typedArray.getResourceId(R.styleable.Button_android_textAppearance, -1)
            // -1 means there is no textAppearance attribute, so ViewStyler is not used. hasColor
            // passes along whether an explicit textColor exists.
            if (redId != -1) {
                val styler = ViewStyler(this.context, typedArray)
                val hasColor = typedArray.hasValue(R.styleable.Button_android_textColor)
                styler.applyTextAppearance(
                    this, redId, hasColor,
                    R.font.overpass_bold,
                    R.styleable.Button_android_fontFamily
                )
            }
            // A size equal to 14 is passed as is. Any other value is applied in pixels, since the
            // font scale is already included.
            var textSize = typedArray.getDimension(R.styleable.Button_android_textSize, (this.context.applicationContext.resources.getDimension(R.dimen.size_14dp) / this.context.resources.displayMetrics.density))
            // Example: if the dimension resolves to 28 px at density 2, the default is 14 and goes
            // through setTextTextSize, while an explicit 30 px is applied by setTextSize in
            // pixels.
            if (textSize == 14f) {
                setTextTextSize(textSize)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            // All-caps defaults to off when the attribute is missing.
            val allCaps = typedArray.getBoolean(R.styleable.Button_android_textAllCaps, false)
            setTextAllCaps(allCaps)
            // below API 26 the font family attribute is resolved here
            val overpassRegular = ResourcesCompat.getFont(this.context, R.font.overpass_regular)
            var typefaceApi: Typeface? = null
            // On API 26 and above, typefaceApi stays null and the regular Overpass font is applied
            // regardless of fontFamily.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                var fontResId = typedArray.getResourceId(R.styleable.Button_android_fontFamily, -1)
                typefaceApi = if (fontResId != -1) ResourcesCompat.getFont(this.context, fontResId) else overpassRegular
            }
            val textStyle = typedArray.getInt(R.styleable.Button_android_textStyle, 0)
            if (typefaceApi != null) {
                setTextTypeface(typefaceApi, textStyle)
            } else if (overpassRegular != null) {
                setTextTypeface(overpassRegular, textStyle)
            } else {
                // Only reached when the regular font also resolved to null; the array is still
                // recycled.
                throw NullPointerException()
            }

        } finally {
            typedArray.recycle()
        }
    }

}
