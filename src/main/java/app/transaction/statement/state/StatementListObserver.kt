/*
 * Pushes each new paged list into the statement adapter. It refreshes the header first and shows
 * the empty-state section only while the list is empty.
 */
package app.transaction.statement.state

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory

class StatementListObserver(private val owner: SettlementStatementFragment) : Observer<PagedList<DailySettlementHistory>> {

    override fun onChanged(it: PagedList<DailySettlementHistory>) {
        with(owner) {
            headerAdapter.notifyDataSetChanged()

            // Adding the empty section raises the count to three, so repeated empty lists never
            // append it again.
            if (it.isEmpty()) {
                // Attach the empty view only while just two adapters are attached
                if (statementMergeAdapter.adapters.size == 2) statementMergeAdapter.addAdapter(emptyStateAdapter)
            } else {
                // The section is removed once data arrives, so the placeholder never sits beside
                // real rows.
                if (statementMergeAdapter.adapters.contains(emptyStateAdapter)) {
                    statementMergeAdapter.removeAdapter(emptyStateAdapter)
                }
            }
            // The list is submitted in both branches, so an empty list also replaces the previous
            // rows.
            statementAdapter.submitList(it)
        }
    }
}
