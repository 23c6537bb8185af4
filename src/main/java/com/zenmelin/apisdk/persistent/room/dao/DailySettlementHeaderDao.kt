/*
 * Room DAO for daily settlement header rows: inserts skip rows whose primary key already exists,
 * deletes run as suspend calls, and reads return LiveData that Room re-emits whenever the table
 * changes.
 */
package com.zenmelin.apisdk.persistent.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHeader
import com.zenmelin.apisdk.utils.getDistinct

@Dao
interface DailySettlementHeaderDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(dailySettlementHeader: DailySettlementHeader)

    @Delete
    suspend fun delete(dailySettlementHeader: DailySettlementHeader)

    @Query("DELETE FROM daily_settlement_header_table")
    suspend fun deleteAll()

    /**
     * Matches all three values exactly as strings; if several rows match, the LiveData carries the
     * first, and if none match it emits null.
     */
    @Query("SELECT * FROM daily_settlement_header_table where from_date =:fromDate and to_date =:toDate  and outlet_id =:outletId")
    fun getDailySettlementHeaderById(fromDate:String,  toDate:String, outletId:String): LiveData<DailySettlementHeader>

    @Query("SELECT * FROM daily_settlement_header_table where from_date =:fromDate and to_date =:toDate")
    fun getDailySettlementHeader(fromDate:String, toDate:String): LiveData<DailySettlementHeader>

    @Query("SELECT * FROM daily_settlement_header_table ")
    fun getAllDailySettlementHeader(): LiveData<List<DailySettlementHeader>>

    /**
     * Default method that runs the per-outlet query and passes its LiveData through the
     * getDistinct extension from the utils package.
     */
    fun getDistinctDailySettlementHeaderById(fromDate:String,  toDate:String, outletId:String): LiveData<DailySettlementHeader> {
        return getDailySettlementHeaderById(fromDate, toDate, outletId).getDistinct()
    }
}
