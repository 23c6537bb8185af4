/*
 * RecyclerView holder that keeps the mailbox item binding, whose root is its view.
 */
package app.profile.quavalia.list

import androidx.recyclerview.widget.RecyclerView
import app.profile.binding2.AbstractMailBoxItemBinding

class QuavaLiaViewHolder(val binding: AbstractMailBoxItemBinding) : RecyclerView.ViewHolder(binding.root)
