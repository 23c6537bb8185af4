/*
 * Keeps the MiniStatementItemBinding that TransactionAdapter fills, with the binding's root as the
 * item view.
 */
package f.a.j.i.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.qr.databinding.MiniStatementItemBinding

class TransactionViewHolder(val binding: MiniStatementItemBinding) : RecyclerView.ViewHolder(binding.root) {
}
