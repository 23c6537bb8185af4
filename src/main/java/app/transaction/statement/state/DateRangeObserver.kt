/*
 * Resets the statement screen when the date range changes. It clears the shown list, resets the
 * paging flags and stores the new bounds and their formatted forms. It then posts a fresh filter
 * and refetches for the current outlet.
 */
package app.transaction.statement.state

import androidx.lifecycle.Observer
import app.transaction.model.CalendarFilter
import app.transaction.model.FilterTransaction
import app.glide.DateUtils

class DateRangeObserver(private val owner: SettlementStatementFragment) : Observer<CalendarFilter> {

    override fun onChanged(calendarFilter: CalendarFilter) {
        with(owner.statementAdapter) {
            // Passing null empties the adapter, so rows from the old range are not shown while the
            // new range loads.
            submitList(null)
            with(owner.viewModel) {
                val dateFrom = calendarFilter.dateFrom
                val dateTo = calendarFilter.dateTo

                pageNumber = 1
                isDestroyed = false
                isLoading = false
                startDate = dateFrom
                endDate = dateTo
                settlementDate = DateUtils.formatIsoDate(dateFrom)
                settlementDateText = DateUtils.formatIsoDate(dateTo)
                // The payment type is left blank, so any earlier type choice is dropped.
                // isAllOutlet is true only when the outlet name equals "All Outlet" exactly.
                filter.postValue(FilterTransaction(
                    selectedOutlet.id.toString(),
                    "", dateFrom, dateTo,
                    selectedOutlet.name == "All Outlet"
                ))
                fetchHistoryForOutlet(selectedOutlet)
            }
        }
    }
}
