/*
 * Asks the transaction history view model to fetch more records when the paged list loads no items
 * or reaches its last loaded item. Both cases make the same call.
 */
package app.transaction.paging

import androidx.paging.PagedList
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel

class TransactionBoundaryCallback(val viewModel: TransactionHistoryViewModel) : PagedList.BoundaryCallback<MiniStatementInfo>() {

    override fun onItemAtEndLoaded(itemAtEnd: MiniStatementInfo) {
        viewModel.fetchTransactionHistory()
    }

    override fun onZeroItemsLoaded() {
        viewModel.fetchTransactionHistory()
    }
}
