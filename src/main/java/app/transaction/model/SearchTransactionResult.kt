/*
 * Wraps an observable paged list of mini statement records for callers to observe.
 */
package app.transaction.model

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

data class SearchTransactionResult(
        val data: LiveData<PagedList<MiniStatementInfo>>
)
