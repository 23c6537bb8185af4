/*
 * Room DAO for settlement history rows: inserts skip rows whose primary key exists, and removal
 * goes by entity, by id or for all rows. Reads return LiveData lists: the whole table in no set
 * order, or one category newest date_settlement first.
 */
package com.zenmelin.apisdk.persistent.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmelin.apisdk.repository.data.remote.model.SettlementHistory

@Dao
interface SettlementHistoryDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(settlementHistory: SettlementHistory)

    @Delete
    suspend fun deleteSettlementHistory(settlementHistory: SettlementHistory)

    @Query("DELETE FROM settlement_history_table")
    suspend fun deleteAll()

    /**
     * Blocking call that returns the number of rows deleted.
     */
    @Query("Delete from settlement_history_table where id =:id")
    fun deleteByPrimaryKey(id: Int):Int

    @Query("SELECT * FROM settlement_history_table")
    fun getAllSettlementHistory(): LiveData<List<SettlementHistory>>

    @Query("SELECT * FROM settlement_history_table where category =:category order by date_settlement desc")
    fun getAllSettlementHistoryByCategory(category: String): LiveData<List<SettlementHistory>>


}
