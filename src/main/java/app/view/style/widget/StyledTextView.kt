/*
 * Text view that takes its background from the Button styleable's background attribute during
 * construction. It lets ViewStyler set its height and width in dp through the StyleAttributeSink
 * calls.
 */
package app.view.style.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.style.api.StyleAttributeSink
import app.view.style.ViewStyler
import com.zenmelin.boostuisdk.R

/**
 * A null context throws during construction because of the !! on the superclass argument.
 */
open class StyledTextView(context: Context?, attributeSet: AttributeSet?) : AppCompatTextView(
    context!!, attributeSet
), StyleAttributeSink {
    lateinit var typedArray: TypedArray
    init {
        typedArray = this.context.obtainStyledAttributes(
            attributeSet, R.styleable.Button, 0, 0
        )
        try {
            val drawable = typedArray.getDrawable(R.styleable.Button_android_background)
            if (drawable != null) {
                // A background that resolves to a drawable is set directly; otherwise the resource
                // branch below is used.
                setBackgroundDrawable(drawable)
            } else {
                setBackgroundResource(typedArray.getInt(R.styleable.Button_android_background, R.drawable.btn_rounded))
            }
        } finally {
            // Recycled in finally so that the array is released even if setting the background
            // throws.
            typedArray.recycle()
        }
    }
    override fun applyAttributes(array: TypedArray, index: Int) {
        ViewStyler(context, array).applyHeight(this, index)
    }
    override fun applyAttributesOnly(array: TypedArray, index: Int) {
        ViewStyler(context, array).applyWidth(this, index)
    }

    override fun requestLayout() {
        super.requestLayout()
    }
}
