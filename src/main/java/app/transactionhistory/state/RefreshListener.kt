/*
 * On swipe-to-refresh, resets the view model's paging flags to page one and refetches history. It
 * then asks the fragment to refresh its own view.
 */
package app.transactionhistory.state

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val fragment: TransactionHistoryFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.apply {
            // Clearing isFetching first lets the fetch proceed even if an earlier request is still
            // flagged as running.
            isFetching = false
            currentPage = 1
            isEndReached = false
            fetchTransactionHistory()
        }
        fragment.refreshHistory()
    }
}
