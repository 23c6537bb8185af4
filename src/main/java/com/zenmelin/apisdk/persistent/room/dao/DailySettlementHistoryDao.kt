/*
 * Room DAO for daily settlement history rows, offering inserts that skip existing primary keys,
 * deletes, and filtered reads. Each read filters by some mix of status, outlet_id and a day range
 * on date_added, newest date_added first. It returns either LiveData for observing a full list or
 * a DataSource.Factory keyed by Int for paged loading.
 */
package com.zenmelin.apisdk.persistent.room.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory

@Dao
interface DailySettlementHistoryDao {

    /**
     * Blocking call: Room rejects blocking queries on the main thread unless the database builder
     * allows them, and the builder in getInstance does not, so callers run this on a background
     * thread.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(settlementHistory: DailySettlementHistory)

    @Delete
    suspend fun delete(settlementHistory: DailySettlementHistory)

    @Query("DELETE FROM daily_settlement_history_table")
    suspend fun deleteAll()

    /**
     * Returns how many rows were removed, zero when no row has that boost_ref_no.
     */
    @Query("DELETE from daily_settlement_history_table where boost_ref_no =:boostRefNo")
    fun deleteByBoostRefNo(boostRefNo: String): Int

    @Query("SELECT * FROM daily_settlement_history_table ORDER BY date_added DESC, date_added DESC")
    fun getAllDailySettlementHistory(): LiveData<List<DailySettlementHistory>>

    /**
     * date() cuts date_added down to its day as YYYY-MM-DD, so fromDate and toDate must use that
     * form. Both ends are inclusive, and a row added late on the toDate day still matches because
     * its time is dropped. A date_added that SQLite cannot parse gives NULL and never matches.
     */
    @Query("SELECT * FROM daily_settlement_history_table where date(date_added) between :fromDate and :toDate ORDER BY date_added DESC, date_added DESC")
    fun getAllDailySettlementHistoryWithDataSource(fromDate: String, toDate: String): DataSource.Factory<Int, DailySettlementHistory>

    @Query("SELECT * FROM daily_settlement_history_table WHERE status = :status and outlet_id = :outletId and date(date_added) between :fromDate and :toDate ORDER BY date_added DESC, date_added DESC")
    fun getAllDailySettlementHistoryByStatus(status: String, outletId: String, fromDate: String, toDate: String): LiveData<List<DailySettlementHistory>>

    @Query("SELECT * FROM daily_settlement_history_table WHERE status = :status and date(date_added) between :fromDate and :toDate ORDER BY date_added DESC, date_added DESC")
    fun getAllDailySettlementHistoryByStatusWithDataSource(status: String, fromDate: String, toDate: String): DataSource.Factory<Int, DailySettlementHistory>

    @Query("SELECT * FROM daily_settlement_history_table WHERE outlet_id = :outletId and date(date_added) between :fromDate and :toDate ORDER BY date_added DESC, date_added DESC")
    fun getAllDailySettlementHistoryForOutlet(outletId: String, fromDate: String, toDate: String): LiveData<List<DailySettlementHistory>>

    @Query("SELECT * FROM daily_settlement_history_table WHERE status = :status and outlet_id = :outletId and date(date_added) between :fromDate and :toDate ORDER BY date_added DESC, date_added DESC")
    fun getAllDailySettlementHistoryForOutletByStatusWithDataSource(status: String, outletId: String, fromDate: String, toDate: String): DataSource.Factory<Int, DailySettlementHistory>

    @Query("SELECT * FROM daily_settlement_history_table WHERE outlet_id = :outletId and date(date_added) between :fromDate and :toDate ORDER BY date_added DESC, date_added DESC")
    fun getAllDailySettlementHistoryForOutletWithDataSource(outletId: String, fromDate: String, toDate: String): DataSource.Factory<Int, DailySettlementHistory>


}
