/*
 * Wraps one Room database and routes merchant, outlet, filter search mail, mini statement and
 * daily settlement data through its DAOs. Write methods reshape incoming remote models before
 * storing them: they copy nested merchant profile fields, choose per outlet between updating
 * wallet columns and inserting a full row based on the stored outlet name, and stamp a settlement
 * header with an outlet id. Read methods return DAO results unchanged, as LiveData, paging
 * DataSource factories or suspend one-shot values. One shared manager comes from getInstance, and
 * mini statement batches can be queued on a single background thread through insert.
 */
package com.zenmelin.apisdk.persistent

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.withTransaction
import com.zenmelin.apisdk.persistent.room.MerchantRoomDatabase
import com.zenmelin.apisdk.persistent.room.dao.DailySettlementHeaderDao
import com.zenmelin.apisdk.persistent.room.dao.DailySettlementHistoryDao
import com.zenmelin.apisdk.persistent.room.dao.FilterSearchMailDao
import com.zenmelin.apisdk.persistent.room.dao.MerchantInfoDao
import com.zenmelin.apisdk.persistent.room.dao.MiniStatementDao
import com.zenmelin.apisdk.persistent.room.dao.OutletDao
import com.zenmelin.apisdk.repository.data.remote.model.BalanceInfo
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHeader
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementRecords
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import java.util.concurrent.Executors

class DatabaseManager(context: Context) {

    /**
     * Every DAO below and the transaction in clearAllTablesRow come from this one database object,
     * so they all see the same tables.
     */
    private val merchantRoomDatabase = MerchantRoomDatabase.getInstance(context)

    val merchantInfoDao: MerchantInfoDao = merchantRoomDatabase.merchantInfoDao()
    val filterListDao: FilterSearchMailDao = merchantRoomDatabase.filterSearchListDao()
    val outletDao: OutletDao = merchantRoomDatabase.outletDao()
    val dailySettlementHeaderDao: DailySettlementHeaderDao = merchantRoomDatabase.dailySettlementHeaderDao()
    val dailySettlementHistoryDao: DailySettlementHistoryDao =  merchantRoomDatabase.dailySettlementHistoryDao()
    val miniStatementDao: MiniStatementDao = merchantRoomDatabase.miniStatementDao()
    /**
     * A single worker thread means batches queued by insert run one after another in submission
     * order, never in parallel.
     */
    private val insertExecutor = Executors.newSingleThreadExecutor()

    companion object {
        @Volatile
        private var INSTANCE: DatabaseManager? = null

        // Builds the manager on the first call and returns that same object afterwards; the
        // context passed on later calls is ignored.
        fun getInstance(context: Context): DatabaseManager {
            if (INSTANCE == null) {
                INSTANCE = DatabaseManager(context)
            }
            return INSTANCE as DatabaseManager
        }
    }

    /**
     * Upserts each outlet in list order, and a null or empty list writes nothing. An outlet with a
     * null id throws from the !! before its row is written, while outlets earlier in the list stay
     * stored.
     */
    fun upsertOutlet(outletList: List<Outlet>?) {
        if (!outletList.isNullOrEmpty()) {
            outletList.forEach {
                if (outletDao.getOutletNameByIdNoLc(it.id!!) != null) {
                    if (outletDao.getOutletNameByIdNoLc(it.id!!).equals("")) {
                    }
                }
                outletDao.upsert((it))
            }
        }
    }

    /**
     * Upserts each entry one at a time in list order, with no shared transaction.
     */
    fun upsertFilterMail(filterObj: List<FilterSearchList>) {
        if (filterObj.isNotEmpty()) {
            filterObj.forEach {
                filterListDao.upsert(it)
            }
        }
    }

    /**
     * Each nested profile or roles object that is present is passed to its setter on the same
     * model before the row is written; a null one is skipped.
     */
    fun upsertMerchantInfo(merchantInfo: MerchantInfo) {
        merchantInfo.merchantProfile?.let {
            merchantInfo.setMerchantProfileField(it)
        }
        merchantInfo.userRoles?.let {
            merchantInfo.setUserRolesField(it)
        }
        // The merchant row is stored before its outlets and no transaction joins them, so a
        // failing outlet write leaves the merchant row already saved.
        merchantInfoDao.upsert(merchantInfo)

        //check for outlet, if have, insert into outlet db
        merchantInfo.outlet?.let {
            if (it.isNotEmpty()) {
                it.forEach { outlet ->
                    outletDao.upsert(outlet)
                }
            }
        }

    }

    /**
     * The LiveData re-emits whenever the table changes, while fetchFilterListNoLiveData reads the
     * rows once.
     */
    fun fetchFilterSearchList(): LiveData<List<FilterSearchList>> {
        return filterListDao.getAllFilterMailList()
    }

    suspend fun fetchFilterListNoLiveData(): List<FilterSearchList> {
        return filterListDao.getAllFilterMailListNoLiveData()
    }

    fun fetchMerchantInfo(): LiveData<MerchantInfo> {
        return merchantInfoDao.getMerchantInfo()
    }

    suspend fun fetchMerchantInfoNoLiveData(): MerchantInfo? {
        return merchantInfoDao.getMerchantInfoWithoutLiveData()
    }

    fun updateFirstName(firstName: String) {
        merchantInfoDao.updateFirstName(firstName)
    }

    fun updateLastName(lastName: String) {
        merchantInfoDao.updateLastName(lastName)
    }

    fun updateEmail(email: String) {
        merchantInfoDao.updateEmail(email)
    }

    /**
     * Clears only the merchant table; clearAllTablesRow clears the related tables together.
     */
    suspend fun deleteMerchantTable() {
        merchantInfoDao.deleteAll()
    }


    fun fetchMerchantOutletById(id: Int): LiveData<Outlet>{
        return outletDao.getMerchantOutletById(id)
    }

    fun fetchMerchantOutletNameById(id: Int): LiveData<String>{
        return outletDao.getMerchantOutletNameById(id)
    }

    /**
     * The query string is passed to the DAO unchanged, so any wildcard the match needs must
     * already be in it.
     */
    fun queryMerchantOutletName(query: String): LiveData<List<String>> {
        return outletDao.getMerchantOutletByLikeName(query)
    }

    suspend fun fetchOutletListNoLc(): List<Outlet> {
        return outletDao.getAllMerchantOutletNoLC()
    }

    fun fetchMerchantOutlet(): LiveData<List<Outlet>> {
        return outletDao.getAllMerchantOutlet()
    }

    fun fetchMerchantOutletByName(outletName: String): LiveData<Outlet> {
        return outletDao.getMerchantOutletByName(outletName)
    }

    suspend fun deleteOutletTable() = outletDao.deleteAll()


    /**
     * Runs the five deletes in one transaction, so they are all kept or none are. Filter search
     * mail rows are not cleared here.
     */
    suspend fun clearAllTablesRow() =
        merchantRoomDatabase.withTransaction() {
            merchantInfoDao.deleteAll()
            outletDao.deleteAll()
            miniStatementDao.deleteAll()
            dailySettlementHeaderDao.deleteAll()
            dailySettlementHistoryDao.deleteAll()

        }



    /**
     * An empty string is skipped, so the stored number is never overwritten with a blank.
     */
    fun updateMerchantPhoneNumber(phoneNumber: String){
        if (phoneNumber.isNotEmpty()) {
            merchantInfoDao.updateMerchantPhoneNumber(phoneNumber)
        }
    }

    fun getWalletLimit() = merchantInfoDao.getWalletLimit()

    /**
     * If records is null, the !! throws; if it is empty, nothing is written. Otherwise each record
     * is inserted in list order, each in its own DAO call.
     */
    suspend fun insertMiniStatements(miniStatementRecords: MiniStatementRecords) {
        if (miniStatementRecords.records!!.isNullOrEmpty()) return
        for (list in miniStatementRecords.records!!)
            miniStatementDao.insert(list)
    }

    fun insert(miniStatementRecords: MiniStatementRecords, insertFinished:() -> Unit) {
        // Calls share one single-thread executor. insertFinished runs on that background
        // thread after every record is inserted, and also when the list is empty.
        insertExecutor.execute {

            // If records is null, the !! throws on the executor thread before insertFinished runs,
            // so the caller's callback never fires for that batch.
            if (!miniStatementRecords.records!!.isNullOrEmpty()) {

                for (list in miniStatementRecords.records!!) {

                    miniStatementDao.insertNoSuspend(list)
                }
            }
            insertFinished.invoke()
        }
    }

    suspend fun insertMiniStatement(miniStatementInfo: MiniStatementInfo) {
        miniStatementDao.insert(miniStatementInfo)
    }

    /**
     * Removes the stored mini statement rows that match the given reference number.
     */
    suspend fun deleteMiniStatementRecord(refNo: String) {
        miniStatementDao.deleteByBoostRefNo(refNo)
    }

    fun fetchAllMiniStatementByOutlet(outletId: String): LiveData<List<MiniStatementInfo>> {
        return miniStatementDao.getAllMiniStatementByOutlet(outletId)
    }
    /**
     * Returns a factory rather than rows; the query runs when a paged list built from it loads
     * pages, restricted to one outlet and the given date bounds.
     */
    fun fetchAllMiniStatementByOutletWithDataSource(
        outletId: String,
        startDate: String,
        endDate: String
    ): DataSource.Factory<Int, MiniStatementInfo> {
        return miniStatementDao.getAllMiniStatementByOutletWithDataSource(outletId, startDate, endDate)
    }

    /**
     * Status comes first here and is passed to the DAO in the same order, ahead of the outlet id
     * and dates.
     */
    fun fetchAllMiniStatementByOutletAndStatusWithDataSource(
        status: String,
        outletId: String,
        startDate: String,
        endDate: String
    ): DataSource.Factory<Int, MiniStatementInfo> {
        return miniStatementDao.getAllMiniStatementByOutletAndStatusWithDataSource(status, outletId, startDate, endDate)
    }

    fun fetchAllMiniStatementByStatus(status: String, outletId: String): LiveData<List<MiniStatementInfo>> {
        return miniStatementDao.getAllMiniStatementByStatus(status, outletId)
    }

    fun fetchAllMiniStatementByStatusWithDataSource(
        status: String,
        startDate: String,
        endDate: String
    ): DataSource.Factory<Int, MiniStatementInfo> {
        return miniStatementDao.getAllMiniStatementByStatusWithDataSource(status, startDate, endDate)
    }

    fun fetchAllMiniStatementWithDataSource(
        startDate: String,
        endDate: String
    ): DataSource.Factory<Int, MiniStatementInfo> {
        return miniStatementDao.getAllMiniStatementWithDataSource(startDate, endDate)
    }

    /**
     * The merchant total balance comes from the nested profile's walletValue, and a null profile
     * passes null. The outlet list itself must not be null, or the !! throws after the merchant
     * update is already stored.
     */
    fun updateMerchantOutletWalletBalance(balanceInfo: BalanceInfo) {
            merchantInfoDao.updateTotalWalletBalance(
                balanceInfo.merchantProfile?.walletValue
            )

                if (balanceInfo.outlet!!.isNotEmpty()) {
                    balanceInfo.outlet!!.forEach {
                // The stored name picks the path. For example, if outlet 7 is stored as "Main",
                // only its wallet value, transaction count and name are updated. If the stored
                // name is "" or no name is found, the whole outlet is inserted. The lookup runs
                // twice for each outlet.
                if (outletDao.getOutletNameByIdNoLc(it.id!!) != null) {
                    if (!outletDao.getOutletNameByIdNoLc(it.id!!).equals("")) {

                        outletDao.updateWalletBalance(
                            it.walletValue, it.totalTransactions, it.name,
                            it.id!!
                        )
                    }else{
                        outletDao.insert(it)
                    }
                }else{
                    outletDao.insert(it)
                }
            }
        }
    }

    /**
     * Takes wallet value, transaction count and wallet limit from the top-level MerchantInfo
     * fields rather than from a nested profile. Its outlets then follow the same update-or-insert
     * rule as updateMerchantOutletWalletBalance.
     */
    fun updateMerchantOutletWalletBalanceMerchantInfo(balanceInfo: MerchantInfo) {
        merchantInfoDao.updateTotalWalletBalanceMerchantInfo(
            balanceInfo.walletValue,
            balanceInfo.totalTransactions,
            balanceInfo.walletLimit
        )

        // The !! on outlet throws before isNullOrEmpty can see a null list, so only an empty list
        // is skipped quietly.
        if (!balanceInfo.outlet!!.isNullOrEmpty()) {
            balanceInfo.outlet!!.forEach {
                if (outletDao.getOutletNameByIdNoLc(it.id!!) != null){
                    if(!outletDao.getOutletNameByIdNoLc(it.id!!).equals("")) {

                        outletDao.updateWalletBalance(
                            it.walletValue, it.totalTransactions, it.name,
                            it.id!!
                        )
                    }else{
                        outletDao.insert(it)
                    }
                }else{
                    outletDao.insert(it)
                }
            }
        }
    }

    /**
     * The counts are copied onto the header with toInt() before it is stored. The header is
     * written only when the history list is non-null and non-empty, because its outlet id is taken
     * from that list.
     */
    fun insertDailySettlement(dailySettlement: DailySettlement, isAllOutlet: Boolean) {
        if (dailySettlement.dailySettlementHeader != null) {
            dailySettlement.dailySettlementHeader.let { header ->

                dailySettlement.totalReceivedCount?.let {
                    header.totalReceivedCount = it.toInt()
                }

                dailySettlement.totalVoidCount?.let {
                    header.totalVoidCount = it.toInt()
                }

                dailySettlement.dailySettlementHistoryList?.let { list ->
                    if (list.isNotEmpty()) {
                        // For example, with isAllOutlet false and three records whose first
                        // outletId is "12", the header is stored with outletId "12". With
                        // isAllOutlet true, it is stored as "all", whatever the records hold.
                        if (isAllOutlet) {
                            dailySettlement.dailySettlementHeader.outletId = "all"
                        } else {
                            dailySettlement.dailySettlementHeader.outletId = list[0].outletId!!
                        }
                        dailySettlementHeaderDao.insert(dailySettlement.dailySettlementHeader)
                    }
                }
            }
        }

        // History records are inserted even when the header is null, and they are not in one
        // transaction with the header insert.
        dailySettlement.dailySettlementHistoryList?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach { record ->
                    dailySettlementHistoryDao.insert(record)
                }
            }
        }
    }

    /**
     * The outlet id to pass is the one stamped by insertDailySettlement, that is "all" for an
     * all-outlet header.
     */
    fun fetchDailySettlementHeaderByDate(fromDate: String, toDate: String, outletId: String): LiveData<DailySettlementHeader> {
        return dailySettlementHeaderDao.getDistinctDailySettlementHeaderById(fromDate, toDate, outletId)
    }

    suspend fun deleteDailySettlementHeader() {
        dailySettlementHeaderDao.deleteAll()
    }

    fun fetchAllDailySettlementHistoryByOutlet(outletId: String, startDate: String, endDate: String):
            LiveData<List<DailySettlementHistory>> {
        return dailySettlementHistoryDao.getAllDailySettlementHistoryForOutlet(outletId, startDate, endDate)
    }

    /**
     * Like the mini statement factories, this defers the query until a paged list loads, filtered
     * to one outlet between the given start and end dates.
     */
    fun fetchAllDailySettlementHistoryByOutletWithDataSource(
        outletId: String,
        startDate: String,
        endDate: String
    ): DataSource.Factory<Int, DailySettlementHistory> {

        return dailySettlementHistoryDao.getAllDailySettlementHistoryForOutletWithDataSource(
            outletId,
            startDate,
            endDate
        )
    }

    fun fetchAllDailySettlementHistoryByOutletAndStatusWithDataSource(
        status: String,
        outletId: String,
        startDate: String,
        endDate: String
    ): DataSource.Factory<Int, DailySettlementHistory> {
        return dailySettlementHistoryDao.getAllDailySettlementHistoryForOutletByStatusWithDataSource(
            status,
            outletId,
            startDate,
            endDate
        )
    }

    /**
     * Status, outlet id and dates are passed to the DAO in the same order they arrive.
     */
    fun fetchAllDailySettlementHistoryByStatus(status: String, outletId: String, startDate: String, endDate: String)
            : LiveData<List<DailySettlementHistory>> {
        return dailySettlementHistoryDao.getAllDailySettlementHistoryByStatus(status, outletId, startDate, endDate)
    }

    fun fetchAllDailySettlementHistoryByStatusWithDataSource(
        status: String,
        startDate: String,
        endDate: String
    ): DataSource.Factory<Int, DailySettlementHistory> {
        return dailySettlementHistoryDao.getAllDailySettlementHistoryByStatusWithDataSource(
            status,
            startDate,
            endDate
        )
    }

    /**
     * Paged history across all outlets, bounded only by the date strings.
     */
    fun fetchAllDailySettlementHistoryWithDataSource(startDate: String, endDate: String)
            : DataSource.Factory<Int, DailySettlementHistory> {
        return dailySettlementHistoryDao.getAllDailySettlementHistoryWithDataSource(startDate, endDate)
    }
}
