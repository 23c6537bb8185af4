/*
 * Image view that recycles its obtained attribute array at once. As a StyleAttributeSink, it hands
 * a given attribute array to a new ViewStyler: applyAttributes calls its applyHeight, and
 * applyAttributesOnly calls its applyWidth, each with this view and the given style attribute.
 */
package app.ui.image

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.view.style.ViewStyler
import app.ui.style.api.StyleAttributeSink
import com.zenmelin.boostuisdk.R

open class StyledImageView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs), StyleAttributeSink {

    var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageView, 0, 0)

    init {
        typedArray.recycle()
    }

    override fun applyAttributes(attributes: TypedArray, defStyleAttr: Int) {
        ViewStyler(context, attributes).applyHeight(this, defStyleAttr)
    }

    override fun applyAttributesOnly(attributes: TypedArray, defStyleAttr: Int) {
        ViewStyler(context, attributes).applyWidth(this, defStyleAttr)
    }
}
