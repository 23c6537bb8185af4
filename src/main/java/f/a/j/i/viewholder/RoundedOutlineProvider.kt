/*
 * Describes the view's outline as a rounded rectangle whose corner radius comes from its
 * RoundedViewHolder.
 */
package f.a.j.i.viewholder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val holder: RoundedViewHolder) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.let {
            val left = 0
            val top = 0
            // Throws if getOutline is called with a null view while the outline is non-null.
            val right = view!!.width
            // Extend below the view so only the top corners appear rounded
            val bottom = view.height + holder.getRadius()

            it.setRoundRect(left, top, right, bottom.toInt(), holder.getRadius())
        }
    }

}
