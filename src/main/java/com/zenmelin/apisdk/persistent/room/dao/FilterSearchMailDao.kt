/*
 * Room DAO for saved filter searches, written by insert, update or upsert and read newest
 * date_added first, either as LiveData or as a blocking list.
 */
package com.zenmelin.apisdk.persistent.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList

@Dao
interface FilterSearchMailDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(history: FilterSearchList)

    @Query("DELETE FROM filter_search_list_table")
    suspend fun deleteAll()

    @Query("SELECT * FROM filter_search_list_table ORDER BY date_added DESC, date_added DESC")
    fun getAllFilterMailList(): LiveData<List<FilterSearchList>>

    @Query("SELECT * FROM filter_search_list_table ORDER BY date_added DESC, date_added DESC")
    fun getAllFilterMailListNoLiveData(): List<FilterSearchList>

    @Update
    fun update(search: FilterSearchList)

    /**
     * In one transaction, a new key is added by the insert; an existing key makes the insert a
     * no-op, and the update then overwrites that row.
     */
    @Transaction
    fun upsert(filter: FilterSearchList){
        insert(filter)
        update(filter)
    }

}
