/*
 * Waits until the view has a measured width, then removes itself and applies the height attribute,
 * plus the width attribute unless widthAttr is -1. It returns true every time, so it never cancels
 * a draw.
 */
package app.view.style

import android.content.res.TypedArray
import android.view.View
import android.view.ViewTreeObserver
import app.ui.style.api.StyleAttributeSink

class SizeOnPreDraw(
    val view: View,
    val target: StyleAttributeSink,
    val array: TypedArray,
    val heightAttr: Int,
    val widthAttr: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (view.measuredWidth > 0) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            target.applyAttributes(array, heightAttr)

            if(widthAttr!=-1) {
                target.applyAttributesOnly(array, widthAttr)
            }
        }
        return true
    }

}
