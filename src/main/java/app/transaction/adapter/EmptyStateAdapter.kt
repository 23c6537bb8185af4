/*
 * Supplies a list section with exactly one row, which shows the empty transaction-history layout.
 * Nothing is bound to it, so the row looks the same wherever it is placed.
 */
package app.transaction.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.transaction.databinding.ImageBinding
import app.viewholder.BindingViewHolder
import com.zenmelin.transaction.R

class EmptyStateAdapter : RecyclerView.Adapter<EmptyStateAdapter.EmptyViewHolder>() {

    class EmptyViewHolder(view: View) : BindingViewHolder<ImageBinding>(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the inflated view to the parent itself.
         */
        return EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_transaction_history_empty, parent, false))
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
    }
}
