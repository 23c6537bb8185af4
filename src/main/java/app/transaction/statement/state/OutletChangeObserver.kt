/*
 * On an outlet change, it resets the paging flags and stores the outlet. It then posts a filter
 * that keeps the date range and blanks the payment type, and fetches history for that outlet.
 */
package app.transaction.statement.state

import androidx.lifecycle.Observer
import app.transaction.model.FilterTransaction
import com.zenmelin.apisdk.repository.data.remote.model.Outlet

class OutletChangeObserver(private val owner: SettlementStatementFragment) : Observer<Outlet> {

    override fun onChanged(any: Outlet) {

        with(owner.viewModel) {
            // Unlike the date-range path, this path does not clear the adapter's current list.
            pageNumber = 1
            isDestroyed = false
            isLoading = false
            setSelectedOutlet(any)
            filter.postValue(FilterTransaction(
                any.id.toString(),
                "", startDate, endDate,
                any.name == "All Outlet"
            ))
            fetchHistoryForOutlet(any)
        }
    }
}
