/*
 * Base text view that sets its text size from XML attributes when it is built. It implements
 * TextStyleTarget and StyleAttributeSink by forwarding each call to the matching AppCompatTextView
 * setter, or to ViewStyler for width and height.
 */
package com.zenmelin.boostuisdk.component.base.textview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.view.style.ViewStyler
import app.ui.style.api.StyleAttributeSink
import app.ui.style.api.TextStyleTarget
import com.zenmelin.boostuisdk.R

open class TextViewBase(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs),
    TextStyleTarget, StyleAttributeSink {

    lateinit var typedArray: TypedArray

    init {
        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0)
        try {
            // The default is the size_14dp dimension in pixels divided by screen density, which
            // gives its dp number. For example, 42 px at density 3 gives 14.
            val textSizeDefaultVal = this.context.applicationContext.resources.getDimension(R.dimen.size_14dp)/this.context.resources.displayMetrics.density

            // getDimension returns the attribute converted to pixels when it is set, and the
            // unscaled default above when it is not.
            val textSize: Float = typedArray.getDimension(R.styleable.TextView_android_textSize,textSizeDefaultVal)

            // A size of exactly 14 is used as is; any other size is applied in pixels
            if(textSize == 14f ){
                // setTextTextSize calls setTextSize(Float), which reads the value as sp.
                setTextTextSize(textSize)
            }else{
                // Example: 48 px is applied as 48 px, since the font scale is already included.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        } finally { // don't forget this
            // Recycling in finally releases the array even when a lookup throws, and the array
            // must not be read after this.
            typedArray.recycle()
        }

    }

    override fun setTextTypeface(typeface: Typeface, style: Int) {
        setTypeface(typeface, style)
    }

    override fun applyAttributesOnly(typedArray: TypedArray, defaultWidth: Int) {
        ViewStyler(context, typedArray).applyWidth(this, defaultWidth)
    }

    override fun applyAttributes(typedArray: TypedArray, defaultHeight: Int) {
        ViewStyler(context, typedArray).applyHeight(this, defaultHeight)
    }

    override fun setTextAllCaps(allCaps: Boolean) {
        setAllCaps(allCaps)
    }

    override fun setTextTextColor(color: Int) {
        setTextColor(color)
    }

    override fun setTextTextSize(size: Float) {
        setTextSize(size)
    }

}
