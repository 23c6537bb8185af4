/*
 * Observes paged transaction lists and keeps the fragment's empty-state adapter in step with them.
 * The empty-state adapter is removed when rows arrive and appended when the list is empty. Every
 * list, empty or not, is then submitted to the history adapter.
 */
package app.transactionhistory.state

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

internal class TransactionListObserver<T> (private val fragment: TransactionHistoryFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val list = t as PagedList<MiniStatementInfo>
        // The empty-state adapter is shown only while the list is empty
        if (list.isNotEmpty()) {
            fragment.transactionHistoryMergeAdapter.apply {
                if (adapters.contains(fragment.emptyStateAdapter))
                    removeAdapter(fragment.emptyStateAdapter)
            }
        } else {
            fragment.transactionHistoryMergeAdapter.apply {
                // The empty-state adapter is appended only when exactly two adapters are present.
                // This keeps it from being added a second time once it is already the third.
                if (adapters.size == 2) {
                    addAdapter(fragment.emptyStateAdapter)
                }
            }
        }
        fragment.transactionHistoryAdapter.submitList(list)
    }
}
