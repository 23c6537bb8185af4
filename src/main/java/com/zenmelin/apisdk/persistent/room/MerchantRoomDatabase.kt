/*
 * Declares the Room database at schema version 1 over seven entity tables and exposes one DAO
 * getter for each of six of them; Room generates the concrete class and every getter. Callers get
 * the single shared instance through getInstance, which builds it on first use and reuses it
 * afterwards.
 */
package com.zenmelin.apisdk.persistent.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenmelin.apisdk.persistent.room.dao.DailySettlementHeaderDao
import com.zenmelin.apisdk.persistent.room.dao.DailySettlementHistoryDao
import com.zenmelin.apisdk.persistent.room.dao.FilterSearchMailDao
import com.zenmelin.apisdk.persistent.room.dao.MerchantInfoDao
import com.zenmelin.apisdk.persistent.room.dao.MiniStatementDao
import com.zenmelin.apisdk.persistent.room.dao.OutletDao
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHeader
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.repository.data.remote.model.UserInfo

@Database(entities = [UserInfo::class, MerchantInfo::class, Outlet::class, MiniStatementInfo::class, DailySettlementHistory::class, DailySettlementHeader::class, FilterSearchList::class], version = 1, exportSchema = false)
abstract class MerchantRoomDatabase : RoomDatabase()
{

   abstract fun merchantInfoDao(): MerchantInfoDao

   abstract fun outletDao(): OutletDao

   abstract fun miniStatementDao(): MiniStatementDao

   abstract fun filterSearchListDao(): FilterSearchMailDao

   abstract fun dailySettlementHistoryDao() : DailySettlementHistoryDao

   abstract fun dailySettlementHeaderDao() : DailySettlementHeaderDao




   companion object {
      const val MERCHANT_DATABASE_NAME = "boost_merchant_database"

      // For Singleton instantiation
      @Volatile
      private var INSTANCE: MerchantRoomDatabase? = null

      /**
       * Upgrade step from version 1 to 2 that creates user_roles_table with an integer primary key
       * id and a text name column.
       */
      val MIGRATION_1_2: Migration = object : Migration(1, 2) {
         override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `user_roles_table` (`id` INTEGER, " +
                    "`name` TEXT, PRIMARY KEY(`id`))")
         }
      }

      /**
       * Double-checked locking: the volatile read returns an already built instance without
       * locking, and the second null check inside synchronized stops two threads that both saw
       * null from building two databases. The application context is passed so the database never
       * keeps a shorter-lived Activity alive.
       */
      fun getInstance(context: Context): MerchantRoomDatabase {
         return INSTANCE
            ?: synchronized(this) {
               val inst = INSTANCE ?: Room.databaseBuilder(
                  context.applicationContext,
                  MerchantRoomDatabase::class.java,
                  MERCHANT_DATABASE_NAME
               )
               .build()
               INSTANCE = inst
               inst
      }
   }
}
}
