/*
 * Holds a QuavaLia row's binding plus a fixed corner radius that RoundedOutlineProvider reads.
 */
package f.a.j.i.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.qr.databinding.QuavaLiaItemBinding

class RoundedViewHolder(val binding: QuavaLiaItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val radius = 30f

    fun getRadius(): Float {
        return radius
    }
}
