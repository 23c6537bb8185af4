/*
 * Reacts to a newly emitted Outlet by restarting the transaction history for it, but only while a
 * network is available. Offline emissions are ignored entirely, so selectedOutlet keeps its
 * previous value. Online, it resets the paging flags and stores the outlet. It then posts a filter
 * covering today from 00:00:00 to 23:59:59 with an empty status, and triggers a fresh fetch.
 */
package app.transactionhistory.state

import androidx.lifecycle.Observer
import app.glide.NetworkUtils
import app.transaction.model.FilterTransaction
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

internal class OutletObserver<T> (private val fragment: TransactionHistoryFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Any non-Outlet value throws ClassCastException here, before the network check.
        val outlet = t as Outlet
        fragment.viewModel.apply {
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Paging restarts from page one, with the end and in-flight flags cleared, so the
                // fetch below is not skipped as already running or finished.
                currentPage = 1
                isEndReached = false
                isFetching = false
                selectedOutlet = outlet
                val outletId = outlet.id.toString()
                // Start of today
                val startFormatterOnlyDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                val startCalendar = Calendar.getInstance()
                startCalendar.time = Date()
                startCalendar.set(Calendar.HOUR_OF_DAY, 0)
                startCalendar.set(Calendar.MINUTE, 0)
                startCalendar.set(Calendar.SECOND, 0)
                // Format/parse at second precision zeroes the milliseconds, and the output pattern
                // below carries no zone.
                val todayWithZeroTime =
                    startFormatterOnlyDate.parse(startFormatterOnlyDate.format(startCalendar.time))
                val startDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(todayWithZeroTime)
                // End of today
                val endFormatterOnlyDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                val endCalendar = Calendar.getInstance()
                endCalendar.time = Date()
                endCalendar.set(Calendar.HOUR_OF_DAY, 23)
                endCalendar.set(Calendar.MINUTE, 59)
                endCalendar.set(Calendar.SECOND, 59)
                val todayWithMaxTime =
                    endFormatterOnlyDate.parse(endFormatterOnlyDate.format(endCalendar.time))
                val endDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(todayWithMaxTime)
                // Unlike FilterActionListener, the status slot is empty here, so switching outlets
                // drops any chosen status filter.
                filterLiveData.postValue(
                    FilterTransaction(
                        outletId,
                        "",
                        startDate,
                        endDate,
                        outlet.name == "All Outlet"
                    )

                )
                // Called after postValue has been queued, so the fetch may start before observers
                // see the new filter.
                fetchTransactionHistory()
            }
        }
    }
}
