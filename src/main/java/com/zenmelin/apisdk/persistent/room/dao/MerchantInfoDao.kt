/*
 * Room DAO for merchant_table: the whole record is written by insert, update or upsert and read as
 * LiveData or through a suspend call, and single columns are changed by UPDATE queries. None of
 * those UPDATE queries has a WHERE clause, so each one rewrites that column in every row of the
 * table.
 */
package com.zenmelin.apisdk.persistent.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo

@Dao
interface MerchantInfoDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMerchantInfo(merchantInfo: MerchantInfo)

    @Query("DELETE FROM merchant_table")
    suspend fun deleteAll()

    @Update
    fun update(merchantInfo: MerchantInfo)

    /**
     * Inside one transaction the IGNORE insert adds a row with a new key and skips an existing
     * one. Then update overwrites the row matching the key, so either way the stored row ends up
     * equal to obj.
     */
    @Transaction
    fun upsert(obj: MerchantInfo){
        insertMerchantInfo(obj)
        update(obj)
    }

    @Query("Select * from merchant_table")
    fun getMerchantInfo(): LiveData<MerchantInfo>

    @Query("Select * from merchant_table")
    suspend fun getMerchantInfoWithoutLiveData(): MerchantInfo

    @Query("Select wallet_limit from merchant_table")
    fun getWalletLimit(): Double

    @Query("UPDATE merchant_table SET phone_number = :phoneNumber")
    fun updateMerchantPhoneNumber(phoneNumber : String)

    @Query("UPDATE merchant_table SET first_name = :firstName")
    fun updateFirstName(firstName : String)

    @Query("UPDATE merchant_table SET last_name = :lastName")
    fun updateLastName(lastName: String)

    @Query("UPDATE merchant_table SET email = :email")
    fun updateEmail(email : String)

    @Query("UPDATE merchant_table SET total_wallet_balance = :balance")
    fun updateTotalWalletBalance(balance : Double?)

    @Query("UPDATE merchant_table SET total_wallet_balance = :balance, merchant_id = :merchantId, wallet_limit = :walletLimit")
    fun updateTotalWalletBalanceMerchantInfo(balance : Double?, merchantId: Int?, walletLimit: Double?)

}
