/*
 * Paged RecyclerView adapter that shows mini-statement entries, binds each one to the view model
 * and sets the click handling for the row surface and the void button. For each row it decides
 * whether swiping is allowed, using canVoid and the entry's status label. Diffing treats two rows
 * as the same entry when boostRefNo matches and compares full contents with equals.
 */
package app.transactionhistory.state.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.transaction.databinding.TransactionItemBinding
import app.viewholder.BindingViewHolder
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.transaction.R
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel

class TransactionHistoryAdapter(
    val viewModel: TransactionHistoryViewModel
) : PagedListAdapter<MiniStatementInfo, TransactionHistoryAdapter.TransactionViewHolder>(DIFF_CALLBACK) {
    /**
     * Holds the holder most recently bound; every onBindViewHolder call reassigns it.
     */
    lateinit var transHolder: TransactionViewHolder
    /**
     * Holds only the swipe decision of the last bound row.
     */
    var isSwipeEnabled = false
    var canVoid = false

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val statement = getItem(position)
        transHolder = holder
        statement?.let {
            holder.binding.setMiniStatementInfo(statement)
            holder.binding.setTransactionHistoryViewModel(viewModel)
            holder.binding.swipe.surfaceView.setOnClickListener(
                TransactionItemClickListener(this, holder, statement)
            )
            holder.binding.voidButton.setOnClickListener(HeaderClickListener(this, holder))
        } ?: run {
            holder.binding.swipe.surfaceView.setOnClickListener(null)
            holder.binding.voidButton.setOnClickListener(null)
        }

        // For a null item the label is null, which matches neither status string, so swiping then
        // depends only on canVoid.
        val label = statement?.transactionStatusLabel
        // Voided and initial payment entries cannot be swiped
        isSwipeEnabled = canVoid && !label.equals("VOIDED") && !label.equals("INITIAL PAYMENT")

        transHolder.binding.swipe.isSwipeEnabled = isSwipeEnabled

        //Handling different events when swiping
        holder.binding.swipe.setClickToClose(true)

        // The swipe listener is added once, when the holder is created.
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_transaction_history,
            parent,
            false
        )
        return TransactionViewHolder(view).also {
            it.binding.swipe.addSwipeListener(SwipeStateListener())
        }
    }

    class TransactionViewHolder(itemView: View) :
        BindingViewHolder<TransactionItemBinding>(itemView)

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback()
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<MiniStatementInfo>() {
        override fun areContentsTheSame(
            oldItem: MiniStatementInfo,
            newItem: MiniStatementInfo
        ) = oldItem == newItem

        /**
         * Entries with the same boostRefNo count as one row, so an entry whose other fields change
         * is shown as an update in place.
         */
        override fun areItemsTheSame(oldItem: MiniStatementInfo, newItem: MiniStatementInfo) =
            oldItem.boostRefNo == newItem.boostRefNo

    }

}
