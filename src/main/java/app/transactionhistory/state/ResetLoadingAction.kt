/*
 * Callback that clears the view model's isFetching flag, passed to the database insert.
 */
package app.transactionhistory.state

import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel

class ResetLoadingAction(private val viewModel: TransactionHistoryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isFetching = false
    }
}
