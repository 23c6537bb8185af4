/*
 * Room DAO for mini statement rows: inserts skip an existing primary key, and deletes go by
 * entity, by boostRefNo or all at once. Reads filter by status, outlet_id and a day range on
 * date_completed, newest date_completed first. They return LiveData for whole lists or a
 * DataSource.Factory keyed by Int for paging.
 */
package com.zenmelin.apisdk.persistent.room.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

@Dao
interface MiniStatementDao {
    /**
     * Same IGNORE insert as insertNoSuspend; this one suspends for coroutine callers, while the
     * other blocks its thread.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(miniStatementInfo: MiniStatementInfo)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
     fun insertNoSuspend(miniStatementInfo: MiniStatementInfo)

    @Delete
    suspend fun delete(miniStatementInfo: MiniStatementInfo)

    @Query("DELETE FROM mini_statement_table")
    suspend fun deleteAll()

    /**
     * Returns the number of rows removed, zero when no row has that boostRefNo.
     */
    @Query("DELETE from mini_statement_table where boostRefNo =:boostRefNo")
    suspend fun deleteByBoostRefNo(boostRefNo: String): Int

    /**
     * Unlike the other reads, this one sorts by date_initiated first and uses date_completed only
     * to order rows with equal date_initiated.
     */
    @Query("SELECT * FROM mini_statement_table ORDER BY date_initiated DESC, date_completed DESC")
    fun getAllMiniStatement(): LiveData<List<MiniStatementInfo>>

    /**
     * In SQL, outlet_id = NULL is never true, so a null outletId yields an empty list here and in
     * getAllMiniStatementByStatus.
     */
    @Query("SELECT * FROM mini_statement_table where outlet_id =:outletId or outlet_id =:outletId ORDER BY date_completed DESC, date_completed DESC")
    fun getAllMiniStatementByOutlet(outletId:String?): LiveData<List<MiniStatementInfo>>

    /**
     * Returns at most the 50 most recent rows by date_completed. date() keeps only the day, so
     * fromDate and toDate compare as YYYY-MM-DD strings, inclusive at both ends.
     */
    @Query("SELECT * FROM mini_statement_table where outlet_id =:outletId  and date(date_completed) between :fromDate and :toDate ORDER BY date_completed DESC, date_completed DESC Limit 50 ")
    fun getAllMiniStatementForOutlet(outletId:String, fromDate:String, toDate:String): LiveData<List<MiniStatementInfo>>

    @Query("SELECT * FROM mini_statement_table WHERE mini_statement_table.status =:status and outlet_id =:outletId  ORDER BY date_completed DESC, date_completed DESC")
    fun getAllMiniStatementByStatus(status: String, outletId:String?): LiveData<List<MiniStatementInfo>>

    @Query("SELECT * FROM mini_statement_table WHERE mini_statement_table.status =:status and date(date_completed) between :fromDate and :toDate ORDER BY date_completed DESC, date_completed DESC")
    fun getAllMiniStatementByStatusWithDataSource(status: String, fromDate: String, toDate: String): DataSource.Factory<Int, MiniStatementInfo>

    @Query("SELECT * FROM mini_statement_table WHERE mini_statement_table.status = :status and outlet_id =:outletId  and date(date_completed) between :fromDate and :toDate ORDER BY date_completed DESC, date_completed DESC")
    fun getAllMiniStatementByOutletAndStatusWithDataSource(status: String, outletId:String, fromDate: String, toDate: String): DataSource.Factory<Int, MiniStatementInfo>

    @Query("SELECT * FROM mini_statement_table where outlet_id =:outletId  and date(date_completed) between :fromDate and :toDate ORDER BY date_completed DESC, date_completed DESC")
    fun getAllMiniStatementByOutletWithDataSource(outletId:String, fromDate:String, toDate:String): DataSource.Factory<Int, MiniStatementInfo>

    @Query("SELECT * FROM mini_statement_table where date(date_completed) between :fromDate and :toDate ORDER BY date_completed DESC, date_completed DESC")
    fun getAllMiniStatementWithDataSource(fromDate:String, toDate:String): DataSource.Factory<Int, MiniStatementInfo>

}
