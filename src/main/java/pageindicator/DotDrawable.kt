package pageindicator

import android.graphics.drawable.GradientDrawable

/**
 * Background drawable of a single dot inside the page indicator.
 */
internal class DotDrawable : GradientDrawable() {

    /**
     * Only delegates to GradientDrawable; the listener casts dot backgrounds to DotDrawable.
     */
    override fun setColor(color: Int) {
        super.setColor(color)
    }
}
