/*
 * Paged adapter that shows daily settlement history rows, each bound through data binding to its
 * item and the shared statement view model. A click on a row goes to StatementClickListener, which
 * pushes the item into the view model. The diff callback treats two items as the same row when
 * their boostRefNo matches, and as unchanged when they are equal.
 */
package f.a.h.h.statements.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.viewholder.BindingViewHolder
import app.transaction.databinding.StatementDetailBinding
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.transaction.R
import com.zenmelin.transaction.views.statements.StatementViewModel

class StatementAdapter(val viewModel: StatementViewModel) : PagedListAdapter<DailySettlementHistory, StatementAdapter.StatementHolder>(diffCallback) {
    override fun onBindViewHolder(holder: StatementHolder, position: Int) {
        // getItem returns null for a placeholder not yet loaded, so such rows stay unbound and get
        // no click listener.
        getItem(position)?.let { it ->
            holder.binding.setSettlementHistory(it)
            holder.binding.setStatementViewModel(viewModel)
            holder.itemView.setOnClickListener(StatementClickListener(this, holder, it))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_statement, parent, false)
        return StatementHolder(view)
    }

    class StatementHolder(view: View) : BindingViewHolder<StatementDetailBinding>(view)

    class DiffCallback : DiffUtil.ItemCallback<DailySettlementHistory>() {
        override fun areContentsTheSame(oldItem: DailySettlementHistory, newItem: DailySettlementHistory): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: DailySettlementHistory, newItem: DailySettlementHistory): Boolean {
            return oldItem.boostRefNo == newItem.boostRefNo
        }

    }

    companion object {
        val diffCallback = DiffCallback()
    }

}
