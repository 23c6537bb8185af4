/*
 * Applies text and size styling read from a TypedArray to views. applyTextAppearance loads a
 * TextAppearance style into its own array and passes it to new ViewStyler instances, so the font
 * and size helpers read that style instead of this instance's array. Heights and widths go through
 * dpToPx and are written into the view's layout params, which are created with WRAP_CONTENT for
 * the other side when none exist.
 */
package app.view.style

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.style.api.TextStyleTarget
import com.zenmelin.boostuisdk.R
import androidx.core.content.res.ResourcesCompat

class ViewStyler(
    private val context: Context,
    private val typedArray: TypedArray
) {
    /**
     * Scales by densityDpi/160; e.g. 10dp at 480dpi gives 30px. MATCH_PARENT and WRAP_CONTENT
     * (negative) stay as they are.
     */
    private fun dpToPx(dp: Float): Float {
        if (dp < 0) return dp
        val displayMetrics = context.resources.displayMetrics
        return dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun applyFont(
        target: TextStyleTarget, styleIndex: Int, defaultFontId: Int,
        fontIndex: Int
    ) {
        // The default font is always loaded, and it is used whenever no custom font is found.
        val font = ResourcesCompat.getFont(context, defaultFontId)
        var customFont: Typeface? = null
        // The custom font index is read only below API 26; on newer versions the default font is
        // always used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // -1 marks an unset resource and leaves customFont null.
            val customFontId = typedArray.getResourceId(fontIndex, -1)
            if (customFontId != -1)
                customFont = ResourcesCompat.getFont(context, customFontId)
        }
        // Style flags default to 0, which is Typeface.NORMAL.
        val style = typedArray.getInt(styleIndex, 0)
        if (customFont != null)
            target.setTextTypeface(customFont, style)
        else
            target.setTextTypeface(font!!, style)
    }


    /**
     * For any size other than exactly 14, target must also be a TextView, because that branch
     * casts it.
     */
    fun applyTextSize(
        target: TextStyleTarget, index: Int
    ) {
        val appliedContext = context.getApplicationContext()
        // The fallback converts size_14dp back from px to dp; for example, at density 3, 42px
        // divided by 3 gives 14.
        val textSizeInDp = typedArray.getDimension(
            index, appliedContext.resources.getDimension(R.dimen.size_14dp) / context.resources.displayMetrics.density
        )
        // Exactly 14 is passed through as dp. Any other value is applied in px, since the font
        // scale is already included.
        if (textSizeInDp == 14f) {
            target.setTextTextSize(textSizeInDp)
        } else {
            (target as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInDp)
        }
    }

    /**
     * Takes a height in dp and truncates the px result with toInt; for example, 48 at 320dpi gives
     * 96px.
     */
    fun applyHeight(view: View, dpHeight: Int) {
        val heightInPx = dpToPx(dpHeight.toFloat())
        val lp = view.layoutParams
        if (lp == null) {
            // When there are no params, new ones are made with WRAP_CONTENT width.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightInPx.toInt())
        } else {
            lp.height = heightInPx.toInt()
            // The params are assigned back instead of only being changed in place, because
            // assigning them makes the view request a new layout.
            view.layoutParams = lp
        }
    }

    fun applyTextAppearance(
        target: TextStyleTarget, attributeSetId: Int,
        includeColor: Boolean, defaultFontId: Int, fontIndex: Int
    ) {
        // The style is read through the target's own context, so target must also be a View.
        val attributeArray = (target as View).context.obtainStyledAttributes(
            attributeSetId, R.styleable.TextAppearance
        )
        // getIndex visits only the attributes that the style actually sets.
        for (i in 0 until attributeArray.indexCount) {
            val index = attributeArray.getIndex(i)
            // if attribute android:font, send android_textStyle to track it; both are read from
            // the text appearance
            if (index == R.styleable.TextAppearance_android_font) {
                ViewStyler(context, attributeArray).applyFont(
                    target,
                    R.styleable.TextAppearance_android_textStyle,
                    defaultFontId,
                    index
                )
            } else if (index == R.styleable.TextAppearance_android_textAllCaps) {
                // The index comes from getIndex, so a value is present and the default of true is
                // not expected to be used.
                target.setTextAllCaps(
                    attributeArray.getBoolean(
                        index,
                        true
                    )
                )
            } else if (includeColor || index != R.styleable.TextAppearance_android_textColor) {
                // Of the remaining attributes, only textSize is applied, and it is read from the
                // appearance array.
                if (index == R.styleable.TextAppearance_android_textSize)
                    ViewStyler(context, attributeArray).applyTextSize(target, index)
            }
        }
        // Recycled after the loop, so the nested ViewStyler instances must not be kept using this
        // array.
        attributeArray.recycle()

    }

    /**
     * Works like applyHeight but for width; new params get WRAP_CONTENT height.
     */
    fun applyWidth(view: View, dpwidth: Int){
        val widthInPx = dpToPx(dpwidth.toFloat())

        val lp = view.layoutParams
        if (lp == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                widthInPx.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            lp.width = widthInPx.toInt()
            view.layoutParams = lp
        }
    }
}
