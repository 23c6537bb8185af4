/*
 * Wraps an observable paged list of daily settlement history records for callers to observe.
 */
package app.transaction.model

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory

data class SearchStatementResult(
        val data: LiveData<PagedList<DailySettlementHistory>>
)
