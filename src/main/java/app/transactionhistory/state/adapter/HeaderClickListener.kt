package app.transactionhistory.state.adapter

import android.view.View
import app.transactionhistory.state.VoidItem

class HeaderClickListener(
        private val adapter: TransactionHistoryAdapter,
        private val holder: TransactionHistoryAdapter.TransactionViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Posts the holder's position at click time, which follows rows inserted above it.
        adapter.viewModel.state.postValue(VoidItem(holder.bindingAdapterPosition))
    }
}
