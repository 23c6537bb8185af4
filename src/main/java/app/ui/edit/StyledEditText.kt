/*
 * Edit text implementing TextStyleTarget. Its constructor takes the text size from the android
 * textSize attribute or a 14 fallback, picks the unit from that value, then attaches an
 * EditTextWatcher. The setters forward to the matching TextView methods.
 */
package app.ui.edit

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import app.ui.style.api.TextStyleTarget
import com.zenmelin.boostuisdk.R
import androidx.appcompat.widget.AppCompatEditText

open class StyledEditText(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs), TextStyleTarget {

    var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditText, 0, 0)

    init {
        var textSize = 14f
        val defaultTextSize14Float = 14f
        try {
            val defaultTextSize14 = context.applicationContext.resources.getDimension(R.dimen.size_14dp)
            // getDimension returns pixels, font scale included; the 14dp fallback stays 14.
            textSize =
                typedArray.getDimension(R.styleable.EditText_android_textSize, defaultTextSize14 / context.resources.displayMetrics.density)
        } finally {
            typedArray.recycle()
        }
        // The fallback is already density-independent and is read as sp; other values are pixels.
        if (textSize == defaultTextSize14Float) {
            setTextTextSize(textSize)
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        addTextChangedListener(EditTextWatcher())
    }

    override fun setTextTextSize(size: Float) {
        setTextSize(size)
    }

    override fun setTextTypeface(typeface: Typeface, style: Int) {
        setTypeface(typeface, style)
    }

    override fun setTextAllCaps(allCaps: Boolean) {
        setAllCaps(allCaps)
    }

    override fun setTextTextColor(color: Int) {
        setTextColor(color)
    }
}
