package app.transactionhistory.state.adapter

import android.view.View
import app.transactionhistory.state.VoidItem

class HeaderClickListener(
        private val adapter: TransactionHistoryAdapter,
        private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Posts the position from bind time, not the holder's current position.
        adapter.viewModel.state.postValue(VoidItem(position))
    }
}
