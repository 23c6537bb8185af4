/*
 * Button that exposes text styling and sizing hooks so that ViewStyler and SizeOnPreDraw can style
 * it. The text calls pass through to the matching AppCompatButton setters, while height and width
 * go through ViewStyler as dp values. Enabling or disabling the button also changes its opacity.
 */
package app.view.style.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ui.style.api.StyleAttributeSink
import app.ui.style.api.TextStyleTarget
import app.view.style.ViewStyler
import com.zenmelin.boostuisdk.R

open class StyledButton(context: Context, attributeSet: AttributeSet?) : AppCompatButton(
    context, attributeSet
), TextStyleTarget, StyleAttributeSink {

    lateinit var typedArray: TypedArray
    init {
        typedArray = this.context.obtainStyledAttributes(
            attributeSet, R.styleable.Button, 0, 0
        )
        // Recycled straight away, so typedArray must not be read after construction.
        typedArray.recycle()
    }

    override fun setTextTypeface(typeface: Typeface, style: Int) {
        setTypeface(typeface, style)
    }

    override fun setTextAllCaps(allCaps: Boolean) {
        setAllCaps(allCaps)
    }

    override fun setTextTextSize(textSize: Float) {
        // The one-argument setTextSize takes sp, so the 14 passed by ViewStyler becomes 14sp.
        setTextSize(textSize)
    }

    override fun setTextTextColor(textColor: Int) {
        setTextColor(textColor)
    }

    override fun applyAttributes(array: TypedArray, index: Int) {
        // The int is handed to applyHeight as a height in dp; array is used only to build the
        // ViewStyler.
        ViewStyler(context, array).applyHeight(this, index)
    }

    override fun applyAttributesOnly(array: TypedArray, index: Int) {
        ViewStyler(context, array).applyWidth(this, index)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }
    override fun setBackground(background: Drawable) {
        super.setBackground(background)
    }
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled buttons are drawn at half opacity, and alpha returns to 1 on re-enable so the
        // dimming does not remain.
        if(!enabled)
            alpha = 0.5f
        else
            alpha = 1f
    }
}
