/*
 * Room DAO for merchant_outlet_table rows, keyed by the integer id column, which is separate from
 * the outlet_id text column. Rows are written by insert, update or upsert and removed by entity or
 * by id. They are read by id, by exact name or by partial name, as LiveData, a suspend list or a
 * blocking single row.
 */
package com.zenmelin.apisdk.persistent.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zenmelin.apisdk.repository.data.remote.model.Outlet

@Dao
interface OutletDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(outlet: Outlet)

    @Query("DELETE FROM merchant_outlet_table")
    suspend fun deleteAll()

    @Update
    fun update(outlet: Outlet)

    /**
     * In one transaction, the IGNORE insert adds a new key or does nothing, then update overwrites
     * the row with that key.
     */
    @Transaction
    fun upsert(outlet: Outlet){
        insert(outlet)
        update(outlet)
    }

    @Delete
    fun deleteMerchantOutlet(outlet: Outlet)

    @Query("Select outlet_name from merchant_outlet_table where id =:id")
    fun getMerchantOutletNameById(id: Int): LiveData<String>

    @Query("Select * from merchant_outlet_table")
    fun getAllMerchantOutlet(): LiveData<List<Outlet>>

    @Query("Select * from merchant_outlet_table")
    suspend fun getAllMerchantOutletNoLC(): List<Outlet>

    @Query("Select * from merchant_outlet_table where id =:id limit 1")
    fun getMerchantOutletById(id: Int): LiveData<Outlet>

    @Query("Select * from merchant_outlet_table where id =:id limit 1")
    fun getOutletNameByIdNoLc(id: Int): Outlet

    @Query("Select * from merchant_outlet_table where outlet_name =:name limit 1")
    fun getMerchantOutletByName(name: String): LiveData<Outlet>

    /**
     * Wraps name in % wildcards, so "mall" matches "City Mall". SQLite LIKE ignores ASCII case,
     * and any % or _ inside name also acts as a wildcard.
     */
    @Query("Select outlet_name from merchant_outlet_table where outlet_name like '%' || :name || '%'")
    fun getMerchantOutletByLikeName(name: String): LiveData<List<String>>

    @Query("Delete from merchant_outlet_table where id =:id")
    fun deleteByPrimaryKey(id: Int):Int

    @Query("UPDATE merchant_outlet_table SET wallet_balance = :walletBalance, wallet_limit = :walletLimit, outlet_id = :outletId where id =:primaryKey")
    fun updateWalletBalance(walletBalance: Double?, walletLimit: Int?, outletId: String?, primaryKey: Int)

}
