/*
 * Shows MiniStatementInfo entries as data-bound rows inflated from item_transaction.
 * onCreateViewHolder wraps each inflated binding in a TransactionViewHolder. onBindViewHolder
 * pushes that position's entry into the binding. Each row's container reports taps to the
 * WalletViewModel through a MiniStatementClickListener.
 */
package f.a.j.i.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.qr.databinding.MiniStatementItemBinding
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.walletmodule.R
import com.zenmelin.walletmodule.wallet.WalletViewModel
import f.a.j.i.viewholder.MiniStatementClickListener
import f.a.j.i.viewholder.TransactionViewHolder

class TransactionAdapter(private val viewModel: WalletViewModel, transactions: ArrayList<MiniStatementInfo>?,
                         private var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is kept by reference and is not changed here. A null list is accepted at
     * construction, but getItemCount's !! throws as soon as RecyclerView asks for the count.
     */
    private val transactions: ArrayList<MiniStatementInfo>? = transactions

    override fun getItemCount(): Int = transactions!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TransactionViewHolder.
        val viewHolder = holder as TransactionViewHolder

        val miniStatementInfo = transactions?.get(position)
        if (miniStatementInfo != null) {
            viewHolder.binding.setMiniStatement(miniStatementInfo)
            // A fresh listener is attached on every bind, so a recycled view reports the entry it
            // currently shows, not an earlier one.
            viewHolder.binding.containerLayout.setOnClickListener(MiniStatementClickListener(viewModel, miniStatementInfo))
            // Applies the binding now rather than on the next frame, so the row is measured and
            // drawn with the new entry.
            viewHolder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: MiniStatementItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_transaction, parent, false)
        return TransactionViewHolder(itemView)
    }
}
