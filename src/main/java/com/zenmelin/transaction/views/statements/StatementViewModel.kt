/*
 * Serves daily settlement history as paged lists built from the local database and drives
 * downloads of settlement statement files, reporting outcomes as one-shot StatementState values.
 * Posting a FilterTransaction to filter rebuilds a LivePagedListBuilder whose boundary callback is
 * given this view model, and getPagedHistories unwraps the current list through switchMap.
 * Statement requests go out as RxBus events handled through CentralizedEventBroker, and
 * subscribeToEvents turns each AckDownloadSettlementEvent into file writing. subscribeToEvents
 * needs lifecycleOwner and must have run before a request; requestStatement repeats it after
 * disposal. pageNumber and isLoading carry paging progress between fetchHistoryForOutlet calls.
 */
package com.zenmelin.transaction.views.statements

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.arch.core.util.Function
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.livedata.SingleLiveEvent
import app.broker.CentralizedEventBroker
import app.broker.DownloadSettlementFailureForwarder
import app.broker.GetDownloadSettlementHandler
import app.events.AckDownloadSettlementEvent
import app.events.GetDailySettlementEvent
import app.events.GetDownloadSettlementEvent
import app.model.Scope
import app.glide.NetworkUtils
import app.transaction.model.FilterTransaction
import app.transaction.model.SearchStatementResult
import app.transaction.paging.StatementBoundaryCallback
import app.transaction.statement.state.CancelledState
import app.transaction.statement.state.DownloadSettlementFileSuccess
import app.transaction.statement.state.EmptyState
import app.transaction.statement.state.LoadingState
import app.transaction.statement.state.NoDataState
import app.transaction.statement.state.OfflineState
import app.transaction.statement.state.RefreshingState
import app.transaction.statement.state.StatementState
import app.transaction.statement.state.TimeoutState
import app.transaction.statement.state.UnauthorizedState
import app.transaction.statement.state.ValidationErrorState
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.viewmodel.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import com.zenmelin.base.event.addTo

class StatementViewModel(private val mContext: Context) : BaseViewModel() {

    /**
     * Read-only view of the constructor Context, which this class also uses for database access,
     * network checks, permission checks and storage paths.
     */
    val context: Context
        get() = mContext

    /**
     * One-shot status channel that result paths below post to with postValue, which hands the
     * value to the main thread so it can be called from any thread; observers read it through
     * status.
     */
    val statusEvents = SingleLiveEvent<StatementState>()
    val status: LiveData<StatementState> = statusEvents

    private val _histories = MutableLiveData<DailySettlementHistory>()
    private val _filter = MutableLiveData<FilterTransaction>()
    /**
     * Next page asked for by fetchHistoryForOutlet; starts at 1 and is incremented after each
     * online request is posted.
     */
    var pageNumber = 1

    lateinit var startDate: String
    lateinit var endDate: String

    /**
     * Stops fetchHistoryForOutlet from sending overlapping page requests; set true on each online
     * request and cleared here only on the offline path.
     */
    var isLoading = false

    /**
     * Both hold yesterday's date as yyyy-MM-dd and are sent with statement and history requests;
     * joined together they also form the download file name.
     */
    lateinit var settlementDate: String
    lateinit var settlementDateText: String

    var permissionRationale = false
    /**
     * Target of the latest download; assigned before copyStreamToFile runs, which reads it back to
     * build its success state.
     */
    private var exportedFile: File? = null
    var selectedOutlet: Outlet = Outlet()
        private set

    init {
        // Formatting to dd-MM-yyyy and parsing back drops the time of day, so startDate is
        // yesterday at 00:00:00 local time, rendered like ...T00:00:00+0800 in a UTC+8 zone.
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        val today = Calendar.getInstance().apply { add(Calendar.DATE, -1)}
        val date = sdf.parse(sdf.format(today.time))
        val sdfMill = "yyyy-MM-dd'T'HH:mm:ssZ"
        startDate = SimpleDateFormat(sdfMill).format(date)

        // endDate is yesterday with the clock set to 23:59:59; the format-and-parse round trip
        // below drops the milliseconds, so the value ends in T23:59:59 plus the local offset.
        val dateAndTimeFormatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        val todayWithEndTime = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        val todayWithZeroTime = dateAndTimeFormatter.parse(dateAndTimeFormatter.format(todayWithEndTime.time))
        endDate = SimpleDateFormat(sdfMill).format(todayWithZeroTime)

        val calendar = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
        }
        settlementDate = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)

        val calendar2 = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
        }
        settlementDateText = SimpleDateFormat("yyyy-MM-dd").format(calendar2.time)
    }

    val filter: MutableLiveData<FilterTransaction>
        get() = _filter

    val histories: MutableLiveData<DailySettlementHistory>
        get() = _histories

    /**
     * Unwraps the LiveData paged list held by a SearchStatementResult so switchMap can follow
     * whichever list the latest filter produced.
     */
    private object ListingDataMapper :
        Function<SearchStatementResult, LiveData<PagedList<DailySettlementHistory>>> {
        override fun apply(input: SearchStatementResult): LiveData<PagedList<DailySettlementHistory>> {
            return input.data
        }
    }

    /**
     * Each new filter value creates a fresh DatabaseManager and data source, picked by two flags:
     * an empty filterPaymentType with isAllOutlet false uses the by-outlet query with outletId and
     * the date range, while a non-empty type with isAllOutlet true uses the by-status query.
     */
    private val _searchResult =
        _filter.map {
            val repository = DatabaseManager(mContext)
            val dataSourceFactory = when {
                it.filterPaymentType.isEmpty() -> {
                    if (it.isAllOutlet) {
                        repository.fetchAllDailySettlementHistoryWithDataSource(it.startDate, it.endDate)
                    } else {
                        repository.fetchAllDailySettlementHistoryByOutletWithDataSource(it.outletId, it.startDate, it.endDate)
                    }
                }
                else -> {
                    if (it.isAllOutlet) {
                        repository.fetchAllDailySettlementHistoryByStatusWithDataSource(it.filterPaymentType, it.startDate, it.endDate)
                    } else {
                        repository.fetchAllDailySettlementHistoryByOutletAndStatusWithDataSource(it.filterPaymentType, it.outletId, it.startDate, it.endDate)
                    }
                }
            }

            // Pages of 90 rows with a first load of 270 (three pages); the next page loads once
            // the user is within 90 rows of the end, with no placeholders and no cap on rows kept
            // in memory.
            val pagedListConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(90)
                .setMaxSize(Integer.MAX_VALUE)
                .setInitialLoadSizeHint(270)
                .setPrefetchDistance(90)
                .build()

            // The boundary callback is constructed with this view model; the cast fits it to the
            // list's item type.
            val pagedListBuilder = LivePagedListBuilder(dataSourceFactory, pagedListConfig).apply {
                setBoundaryCallback(StatementBoundaryCallback(this@StatementViewModel) as PagedList.BoundaryCallback<DailySettlementHistory>)
            }

            SearchStatementResult(pagedListBuilder.build())
        }

    val pagedList = _searchResult

    /**
     * Switches to the paged list of each new SearchStatementResult and drops the previous one, so
     * observers of getPagedHistories see only the current filter's rows.
     */
    private val pagedHistories = pagedList.switchMap(ListingDataMapper::apply)

    fun getPagedHistories() = pagedHistories

    /**
     * On API 23 and above without READ_EXTERNAL_STORAGE this posts TimeoutState; older versions
     * skip the runtime check and fall to the branch posting CancelledState when
     * permissionRationale is set, else OfflineState.
     */
    fun checkPermissionState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            statusEvents.postValue(TimeoutState)
        } else {
            if (permissionRationale) {
                statusEvents.postValue(CancelledState)
            } else {
                statusEvents.postValue(OfflineState)
            }
        }
    }

    /**
     * The stream is copied in 4 KiB chunks until read returns -1. Failures are recorded to
     * Crashlytics and post LoadingState.
     */
    private fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
        try {
            inputStream.use {
                FileOutputStream(outputFile).use { outputStream ->
                    val buffer = ByteArray(4 * 1024)
                    while (true) {
                        val byteCount: Int = inputStream.read(buffer)
                        if (byteCount < 0) break
                        outputStream.write(buffer, 0, byteCount)
                    }
                    outputStream.flush()

                    inputStream.close()
                    outputStream.close()
                }
                // The success state reads the exportedFile field, not the outputFile parameter, so
                // the caller must assign the field first, as the acknowledgement handler does.
                statusEvents.postValue(DownloadSettlementFileSuccess(exportedFile!!, true))
            }
        } catch (ex: Exception) {
            statusEvents.postValue(LoadingState)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun createDownloadFile(fileName: String, fileType: String): File? {
        return try {
            // Exactly API 29 uses the app-specific Downloads directory; every other level uses the
            // public Downloads directory.
            val downloadsDirectory: String = if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
            }

            // Only builds the path; the file itself is created when a FileOutputStream opens it. A
            // null app directory makes the !! throw, which lands in the catch and yields null.
            File("$downloadsDirectory/Boost_$fileName.$fileType")
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }
    }

    fun requestStatement(isCsv: Boolean) {
        // If earlier subscriptions were disposed, this rebinds to the lifecycle and resubscribes
        // first so the listeners exist before the request goes out.
        if (this.autoDisposable.compositeDisposable.isDisposed) {
            this.autoDisposable.bindLifecycle(this.lifecycleOwner.lifecycle)
            subscribeToEvents()
        }

        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // ValidationErrorState is posted before the event is sent; without a network only
            // NoDataState is posted and no event is sent.
            statusEvents.postValue(ValidationErrorState)

            // The event carries the isCsv flag, both settlement dates, this class name as sender
            // and Scope.CORE, and is picked up by the GetDownloadSettlementHandler subscription
            // from subscribeToEvents.
            RxBus.getInstance().post(
                GetDownloadSettlementEvent(
                    isCsv,
                    settlementDate,
                    settlementDateText,
                    StatementViewModel::class.java.simpleName,
                    Scope.CORE
                )
            )
        } else {
            statusEvents.postValue(NoDataState)
        }
    }

    /**
     * Builds sign, then currency, then the amount. For -1234.5, toString gives "-1234.5", which
     * does not start with "0", so DecimalFormat formats the absolute value as "1,234.50" and the
     * result is "-" + currencyType + "1,234.50"; 0.5 starts with "0" and goes through %.2f to
     * "0.50". A null amount leaves only currencyType.
     */
    fun formatAmount(item: DailySettlementHistory): String {
        return StringBuilder()
            .append(item.amount?.run { if (this < 0) "-" else "" }.orEmpty())
            .append(item.currencyType)
            .append(
                item.amount?.run {
                    when (this.toString().startsWith("0")) {
                        true -> String.format("%.2f", this)
                        false -> DecimalFormat("#,##0.00").format(Math.abs(this))
                    }
                }.orEmpty()
            ).toString()
    }

    fun setSelectedOutlet(outlet: Outlet) {
        this.selectedOutlet = outlet
    }

    fun fetchHistoryForOutlet(outlet: Outlet?) {

        // Both guards return without posting anything, so a call made while a request is pending
        // is dropped.
        if (isLoading) return
        if (isDestroyed) return

        isLoading = true

        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // Requests 80 rows for the current pageNumber; an outlet named exactly "All Outlet"
            // sends a null outlet id, any other outlet sends its objectId as text.
            RxBus.getInstance().post(
                GetDailySettlementEvent(
                    settlementDate,
                    settlementDateText,
                    80.toString(),
                    pageNumber.toString(),
                    if (outlet?.name == "All Outlet") {
                            null
                        } else {
                            outlet?.objectId.toString()
                        },
                    StatementViewModel::class.java.simpleName,
                    Scope.CORE
                )
            )

            // Incremented after posting, so the next call asks for the following page.
            pageNumber++

        } else {
            statusEvents.postValue(NoDataState)
            isLoading = false
        }
    }

    var isDestroyed = false

    fun subscribeToEvents() {
        if (CentralizedEventBroker.instance == null)
            CentralizedEventBroker.instance = CentralizedEventBroker(mContext)

        val eventBroker = CentralizedEventBroker.instance as CentralizedEventBroker

        val disposables = CompositeDisposable()

        // Routes GetDownloadSettlementEvent posts, such as the one from requestStatement, to the
        // handler that works through the broker.
        disposables.add(RxBus.getInstance()
            .toObservable(this.lifecycleOwner, GetDownloadSettlementEvent::class.java)!!
            .subscribe(GetDownloadSettlementHandler<GetDownloadSettlementEvent>(eventBroker)))

        // BUFFER queues acknowledgements that the consumer cannot take yet instead of dropping
        // them.
        disposables.add(RxBus.getInstance()
            .toObservable(this.lifecycleOwner, AckDownloadSettlementEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER).subscribe(DownloadSettlementFailureForwarder))

        // Tying both subscriptions to autoDisposable ends them with the lifecycle;
        // requestStatement checks that composite to decide when to resubscribe.
        disposables.addTo(this.autoDisposable)

        val listingDisposable = RxBus.getInstance()
            .toObservable(this.lifecycleOwner, AckDownloadSettlementEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER).subscribe { ackGetDownloadSettlementEvent ->
                when (ackGetDownloadSettlementEvent.receiver) {
                    Scope.VIEW_MODEL -> {
                        // Dispatch on the ordinal of the response status
                        when (ackGetDownloadSettlementEvent.response.responseStatus.ordinal) {
                            // Ordinal 0 carries a Retrofit Response<ResponseBody>; for a
                            // successful response the Content-Type chooses between the PDF path
                            // and the path for everything else, which saves a csv file.
                            0 -> {
                                val response = (ackGetDownloadSettlementEvent.response.data as Response<ResponseBody>)
                                when {
                                    response.isSuccessful -> {
                                        val body = response.body()
                                        var inputStream: InputStream? = null
                                        inputStream = body?.byteStream()
                                        when (response.headers()["Content-Type"]?.contains("application/pdf")) {
                                            true -> {
                                                try {
                                                    // A stream that reports no available bytes writes no
                                                    // file and posts no state.
                                                    if (inputStream != null && inputStream.available() > 0) {
                                                        val exportedFile =
                                                            createDownloadFile(
                                                                "settlement_transaction_${settlementDate}${settlementDateText}", "pdf"
                                                            )
                                                        this.exportedFile = exportedFile
                                                        if (exportedFile != null) {
                                                            copyStreamToFile(inputStream, exportedFile)
                                                        } else {
                                                            statusEvents.postValue(LoadingState)
                                                        }
                                                    }
                                                } catch(e: Exception) {
                                                    statusEvents.postValue(LoadingState)
                                                    FirebaseCrashlytics.getInstance().recordException(e)
                                                }
                                            }
                                            else -> {
                                                // Any type other than application/pdf, including a
                                                // missing Content-Type header, is saved with a csv
                                                // extension.
                                                if (inputStream != null) {
                                                    try {
                                                        val exportedFile =
                                                            createDownloadFile(
                                                                "settlement_transaction_${settlementDate}${settlementDateText}", "csv"
                                                            )
                                                        this.exportedFile = exportedFile
                                                        if (exportedFile != null) {
                                                            if (body!!.byteStream().available() > 0) {
                                                                // Only a true result posts
                                                                // DownloadSettlementFileSuccess, here with false as
                                                                // its flag; a failed write has already posted
                                                                // LoadingState inside writeResponseToFile.
                                                                if (writeResponseToFile(body!!, exportedFile)) {
                                                                    statusEvents.postValue(
                                                                        DownloadSettlementFileSuccess(exportedFile, false)
                                                                    )
                                                                }
                                                            }
                                                        } else {
                                                            statusEvents.postValue(LoadingState)
                                                        }
                                                    } catch(e: Exception) {
                                                        statusEvents.postValue(LoadingState)
                                                        FirebaseCrashlytics.getInstance().recordException(e)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        // Error bodies are parsed as APIErrorResponse JSON:
                                        // statusCode 501 posts RefreshingState and any other code
                                        // posts LoadingState. A missing body gives a null string,
                                        // Gson returns null, the !! throws and the catch also
                                        // posts LoadingState.
                                        val errorBody = response.errorBody()
                                        var error = errorBody?.string()
                                        try {
                                            val apiErrorResponse = Gson().fromJson(error, APIErrorResponse::class.java)
                                            when (apiErrorResponse!!.statusCode) {
                                                501 -> {
                                                    statusEvents.postValue(RefreshingState)
                                                }
                                                else -> {
                                                    statusEvents.postValue(LoadingState)
                                                }
                                            }
                                        }  catch (e: Exception) {
                                            statusEvents.postValue(LoadingState)
                                        }
                                    }
                                }
                            }

                            // Ordinals 1, 2 and 3 map straight to UnauthorizedState, LoadingState
                            // and EmptyState; any other ordinal posts nothing.
                            1 -> {
                                statusEvents.postValue(UnauthorizedState)
                            }

                            2 -> {
                                statusEvents.postValue(LoadingState)
                            }

                            3 -> {
                                statusEvents.postValue(EmptyState)
                            }
                        }
                    }
                    else -> {}
                }
            }

        // Each call adds new listeners to autoDisposable; requestStatement calls this again only
        // after that composite was disposed.
        listingDisposable.addTo(autoDisposable)
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1 and then returns true; an
     * IOException while copying posts LoadingState and returns false.
     */
    private fun writeResponseToFile(body: ResponseBody, file: File) : Boolean {
        return try {
            val bufferSize = 4096
            val fileReader = ByteArray(bufferSize)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val fileSize = body.contentLength()
                inputStream = body.byteStream()

                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) break
                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
                true
            } catch (e: IOException) {
                statusEvents.postValue(LoadingState)
                FirebaseCrashlytics.getInstance().recordException(e)
                false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }
}
