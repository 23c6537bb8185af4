/*
 * Shows a paged transaction history that the local mini statement table feeds and that remote
 * pages refill. Each value posted to filterLiveData builds a new database query and paged list,
 * wrapped in a SearchTransactionResult. The items field switches to that list.
 * fetchTransactionHistory sends the next page request over RxBus. Its isFetching, isEndReached and
 * currentPage fields decide whether a request goes out and which page it asks for. restoreItem
 * writes a statement back into the database.
 */
package com.zenmelin.transaction.views.transactionhistory

import android.content.Context
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.model.payload.MiniStatementPayload
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.viewmodel.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.livedata.SingleLiveEvent
import app.events.PostGetMiniStatement
import app.model.Scope
import app.glide.NetworkUtils
import app.transactionhistory.state.Loading
import app.transactionhistory.state.OverlayMessage
import app.transaction.model.FilterTransaction
import app.transaction.model.SearchTransactionResult
import app.transaction.paging.TransactionBoundaryCallback
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class TransactionHistoryViewModel constructor(private val mContext: Context) : BaseViewModel() {

    val context: Context
        get() = mContext

    /**
     * Posted to from a background thread and read by observers only through overlayMessage.
     */
    val state = SingleLiveEvent<OverlayMessage>()
    val overlayMessage: LiveData<OverlayMessage> = state

    val selectedStatement = MutableLiveData<MiniStatementInfo>()

    val filterLiveData = MutableLiveData<FilterTransaction>()

    /**
     * Every filter value gets a fresh data source and boundary callback, so changing the filter
     * restarts paging from the first page.
     */
    private val searchResult: LiveData<SearchTransactionResult> =
        filterLiveData.map { input ->

            val boundaryCallback = TransactionBoundaryCallback(this)

            // Each page holds 90 rows and the first load asks for 270 (90 * 3). With placeholders
            // off, the list only holds rows that are already loaded.
            val config = PagedList.Config.Builder()
                .setPageSize(90)
                .setPrefetchDistance(90)
                .setInitialLoadSizeHint(90 * 3)
                .setEnablePlaceholders(false)
                .build()

            // Only the all-outlets query with no payment type uses the filter's own startDate and
            // endDate. The other three queries are limited to today, from 00:00:00 to 23:59:59.
            val dataSource: DataSource.Factory<Int, MiniStatementInfo> =
                if (input.filterPaymentType.isEmpty()) {
                    if (!input.isAllOutlet) {
                        DatabaseManager(mContext)
                            .fetchAllMiniStatementByOutletWithDataSource(input.outletId, todayAt(0, 0, 0), todayAt(23, 59, 59))
                    } else {
                        DatabaseManager(mContext)
                            .fetchAllMiniStatementWithDataSource(input.startDate, input.endDate)
                    }
                } else {  // Filter with payment type
                    if (!input.isAllOutlet) {
                        DatabaseManager(mContext)
                            .fetchAllMiniStatementByOutletAndStatusWithDataSource(input.filterPaymentType, input.outletId, todayAt(0, 0, 0), todayAt(23, 59, 59))
                    } else {
                        DatabaseManager(mContext)
                            .fetchAllMiniStatementByStatusWithDataSource(input.filterPaymentType, todayAt(0, 0, 0), todayAt(23, 59, 59))
                    }
                }

            val livePagedList = LivePagedListBuilder(dataSource, config)
                .setBoundaryCallback(boundaryCallback)
                .build()

            SearchTransactionResult(livePagedList)
        }

    /**
     * switchMap drops the previous paged list and observes the newest one, so observers see only
     * the latest filter's rows.
     */
    val items: LiveData<PagedList<MiniStatementInfo>> =
        searchResult.switchMap(PagedItemsMapper::apply)

    private object PagedItemsMapper :
        Function<SearchTransactionResult, LiveData<PagedList<MiniStatementInfo>>> {
        override fun apply(input: SearchTransactionResult?): LiveData<PagedList<MiniStatementInfo>> {
            return input!!.data
        }
    }

    var isFetching: Boolean = false

    var isEndReached: Boolean = false

    val toggle = MutableLiveData<Boolean>()

    var currentPage = 1

    var selectedOutlet = Outlet()

    /*
    * Today's date at the given time of day, formatted for the mini statement queries
    * */
    private fun todayAt(hour: Int, minute: Int, second: Int): String {
        // Milliseconds are not reset. Formatting to whole seconds and parsing back drops them
        // before the final format. For today, todayAt(23, 59, 59) ends in "T23:59:59".
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        val formatterOnlyDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        val todayWithTime = formatterOnlyDate.parse(formatterOnlyDate.format(calendar.time))
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(todayWithTime)
    }

    /*
    * generate amount string field
    * */
    fun formatAmount(item: MiniStatementInfo): String {
        return StringBuilder().apply {
            // For -1234.5 the result is "-", then currencyType, then "1,234.50". A null amount
            // leaves only the currency text.
            append(item.amount?.let { if (it < 0.0) "-" else "" }.orEmpty())
                .append(item.currencyType)
                .append(
                    item.amount?.let {
                        // Amounts get grouping and the absolute value, so 1234.5 gives
                        // "1,234.50".
                        DecimalFormat("#,##0.00").format(abs(it))
                    }.orEmpty()
                )
        }.toString()
    }

    fun fetchTransactionHistory() {
        // These guards stop overlapping or surplus requests. Once isFetching is set, every later
        // call returns here until isFetching is set back to false.
        if (isFetching) {
            return
        }
        if (isEndReached) {
            return
        }
        isFetching = true
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // currentPage is sent as text and reflects the page being requested, not the next one.
        val payload = MiniStatementPayload(simpleDateFormat.format(Date()), "$currentPage", "80", "1")
        // The page counter only advances when a request is actually posted. Offline calls leave it
        // unchanged but still keep isFetching true.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            currentPage += 1
            RxBus.getInstance().post(
                PostGetMiniStatement(
                    payload,
                    TransactionHistoryViewModel::class.java.simpleName,
                    Scope.CORE
                )
            )
        } else {
            state.postValue(Loading)
        }
    }

    /**
     * Uses the shared DatabaseManager instance. A failed insert is recorded to Crashlytics and not
     * rethrown, so the returned Job still completes normally.
     */
    fun restoreItem(model: MiniStatementInfo) = viewModelScope.launch {
        try {
            DatabaseManager.getInstance(mContext).insertMiniStatement(model)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
