/*
 * Asks the statement view model for more history when the paged list loads no items at all or
 * reaches its last loaded item. Both cases fetch for whichever outlet is selected at that moment.
 */
package app.transaction.paging

import androidx.paging.PagedList
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.transaction.views.statements.StatementViewModel

class StatementBoundaryCallback(val viewModel: StatementViewModel) :
        PagedList.BoundaryCallback<DailySettlementHistory>() {

    override fun onItemAtEndLoaded(itemAtEnd: DailySettlementHistory) {
        viewModel.fetchHistoryForOutlet(viewModel.selectedOutlet)
    }

    override fun onZeroItemsLoaded() {
        viewModel.fetchHistoryForOutlet(viewModel.selectedOutlet)
    }
}
