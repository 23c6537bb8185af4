/*
 * Posts the bound statement to the view model's selectedStatement when its row surface is clicked,
 * and ignores clicks while the holder has no adapter position, such as during removal.
 */
package app.transactionhistory.state.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

class TransactionItemClickListener(private val adapter: TransactionHistoryAdapter, private val holder: TransactionHistoryAdapter.TransactionViewHolder, private val miniStatementInfo: MiniStatementInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            adapter.viewModel.selectedStatement.postValue(miniStatementInfo)
        }
    }
}
