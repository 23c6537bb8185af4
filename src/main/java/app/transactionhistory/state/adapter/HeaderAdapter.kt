/*
 * Supplies one header row for the transaction history list: it inflates the header layout and
 * binds the shared view model to it. Every bind sets that same view model, so the header shows
 * view model data and nothing tied to a position.
 */
package app.transactionhistory.state.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.transaction.databinding.TransactionHistoryHeaderBinding
import app.viewholder.BindingViewHolder
import com.zenmelin.transaction.R
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel

class HeaderAdapter(
    private val viewModel: TransactionHistoryViewModel
) : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.binding.setTransactionHistoryViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_history_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * The count is fixed, so this adapter never shows more or fewer than one header row.
     */
    override fun getItemCount() = 1

    class HeaderViewHolder(itemView: View) : BindingViewHolder<TransactionHistoryHeaderBinding>(itemView)

}
