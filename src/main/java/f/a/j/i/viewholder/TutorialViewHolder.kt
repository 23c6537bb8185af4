/*
 * Wraps a BadgeItemBinding and uses its badgeContainer, not the binding root, as the item view.
 */
package f.a.j.i.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.qr.databinding.BadgeItemBinding

class TutorialViewHolder(val binding: BadgeItemBinding) : RecyclerView.ViewHolder(binding.badgeContainer) {
}
