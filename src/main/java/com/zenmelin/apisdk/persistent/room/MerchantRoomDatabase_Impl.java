/*
 * Sets up the SQLite store behind six tables on top of androidx Room and hands out one DAO object
 * for each area. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables in a new
 * file, drops leftover content-sync triggers before a migration, and then checks each live table
 * against the expected column layout. When a database opens, onOpen stores it and starts the
 * invalidation tracker built by createInvalidationTracker, which watches the same six table names.
 * The DAO getters build each DAO on first call and return that same object afterwards.
 * clearAllTables empties all six tables in one transaction.
 */
package com.zenmelin.apisdk.persistent.room;

import android.content.Context;
import android.database.Cursor;

import com.zenmelin.apisdk.persistent.room.dao.DailySettlementHeaderDao;
import com.zenmelin.apisdk.persistent.room.dao.DailySettlementHeaderDao_Impl;
import com.zenmelin.apisdk.persistent.room.dao.DailySettlementHistoryDao;
import com.zenmelin.apisdk.persistent.room.dao.DailySettlementHistoryDao_Impl;
import com.zenmelin.apisdk.persistent.room.dao.FilterSearchMailDao;
import com.zenmelin.apisdk.persistent.room.dao.FilterSearchMailDao_Impl;
import com.zenmelin.apisdk.persistent.room.dao.MerchantInfoDao;
import com.zenmelin.apisdk.persistent.room.dao.MerchantInfoDao_Impl;
import com.zenmelin.apisdk.persistent.room.dao.MiniStatementDao;
import com.zenmelin.apisdk.persistent.room.dao.MiniStatementDao_Impl;
import com.zenmelin.apisdk.persistent.room.dao.OutletDao;
import com.zenmelin.apisdk.persistent.room.dao.OutletDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MerchantRoomDatabase_Impl extends MerchantRoomDatabase {
  /**
   * The DAO fields are volatile so that a DAO built under the lock in one thread is seen fully
   * built by another thread that reads the field without taking the lock.
   */
  public volatile MerchantInfoDao _merchantInfoDao;

  public volatile DailySettlementHeaderDao _dailySettlementHeaderDao;

  public volatile DailySettlementHistoryDao _dailySettlementHistoryDao;

  public volatile OutletDao _outletDao;

  public volatile MiniStatementDao _miniStatementDao;

  public volatile FilterSearchMailDao _filterSearchMailDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate. The first string after the delegate equals the
    // identity hash that createAllTables writes into room_master_table. RoomOpenHelper compares
    // the stored value with these strings to decide whether an existing file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so on a file where a table already exists that table
        // and its rows stay as they are. A column that differs there is caught only by
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `merchant_info_table` (`sessionToken` TEXT, `email` TEXT, `userId` INTEGER, `firstName` TEXT, `lastName` TEXT, `phoneNo` TEXT, `merchantCategory` INTEGER, `merchantProfileId` INTEGER, `objectId` TEXT, `merchantIdentifier` TEXT, `merchantCategoryName` TEXT, `merchantProfileName` TEXT, `currencyType` TEXT, `walletValue` REAL, `walletLimit` REAL, `totalTransactions` INTEGER, `lastUpdated` TEXT, `viewAllOutlet` INTEGER, `receivedPayment` INTEGER, `voidPayment` INTEGER, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `outlet_table` (`id` INTEGER, `objectId` TEXT, `outletIdentifier` TEXT, `name` TEXT, `currencyType` TEXT, `walletValue` REAL, `totalTransactions` INTEGER, `lastUpdated` TEXT, PRIMARY KEY(`id`))");
        // outletId is the only key column, so the header table holds at most one row per outletId.
        // fromDate, toDate, outletId and the three counts are NOT NULL, matching the six true
        // flags given for them in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_settlement_header_table` (`date` TEXT, `fromDate` TEXT NOT NULL, `toDate` TEXT NOT NULL, `outletId` TEXT NOT NULL, `currencyType` TEXT, `transactionType` TEXT, `totalNetAmount` REAL, `totalTransaction` REAL, `mdrAmount` REAL, `totalReceivedCount` INTEGER NOT NULL, `totalVoidCount` INTEGER NOT NULL, `totalPurchaseCount` INTEGER NOT NULL, PRIMARY KEY(`outletId`))");
        // This table and mini_settlement_record_table below have the same fifteen columns in a
        // different order, and both are keyed by a NOT NULL boostRefNo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_settlement_history_table` (`boostRefNo` TEXT NOT NULL, `currencyType` TEXT, `amount` REAL, `transactionStatus` TEXT, `transactionStatusLabel` TEXT, `outletId` TEXT, `remark` TEXT, `description` TEXT, `transactionDate` TEXT, `transactionTypeName` TEXT, `outletName` TEXT, `posId` TEXT, `recipientAlias` TEXT, `invoiceNumber` TEXT, `recipientName` TEXT, PRIMARY KEY(`boostRefNo`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mini_settlement_record_table` (`currencyType` TEXT, `amount` REAL, `transactionStatus` TEXT, `transactionStatusLabel` TEXT, `outletId` TEXT, `remark` TEXT, `description` TEXT, `transactionDate` TEXT, `boostRefNo` TEXT NOT NULL, `transactionTypeName` TEXT, `outletName` TEXT, `posId` TEXT, `recipientAlias` TEXT, `invoiceNumber` TEXT, `recipientName` TEXT, PRIMARY KEY(`boostRefNo`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_table` (`id` TEXT NOT NULL, `dateCreated` TEXT, `dateUpdated` TEXT, `name` TEXT, `isActive` INTEGER, `sortOrder` INTEGER, PRIMARY KEY(`id`))");
        // The master table lies outside the entity tables. dropAllTables does not drop it,
        // clearAllTables does not empty it, and the invalidation tracker does not watch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Because the row id is fixed, INSERT OR REPLACE overwrites the one stored row rather than
        // adding a second when this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a64353252ea8a2ba6c9b4bd76f060e9')");
      }

      // Drops only the six entity tables. RoomOpenHelper calls this when it must rebuild the
      // schema, and createAllTables then runs to recreate them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `merchant_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `outlet_table`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_settlement_header_table`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_settlement_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `mini_settlement_record_table`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks do no work here; only a null entry is rejected.
            if (mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks do no work here; only a null entry is rejected.
            if (mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle in the shared mDatabase field before the invalidation tracker
        // is set up with the same handle, so code reading mDatabase sees the open database from
        // this point on.
        mDatabase = _db;
        // The tracker set up here watches the table names listed in createInvalidationTracker, so
        // that list must stay in step with the CREATE statements.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks do no work here; only a null entry is rejected.
            if (mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop leftover FTS content sync triggers before migrating.
        final ArrayList<String> _triggers = new ArrayList<String>();
        // All trigger names are read first, and the cursor is closed in finally before any DROP
        // runs. This way sqlite_master is not changed while it is being iterated, and the cursor
        // is released even if reading throws.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers whose names start with this prefix are dropped, and all others are kept.
          // No CREATE statement in createAllTables defines a trigger, so this affects only
          // triggers already present in the file.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each live table in turn with its expected TableInfo. It returns a failed result
      // at the first mismatch, so later tables are never checked, and it reports success only when
      // all six match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gets a name, SQL type, NOT NULL flag and primary-key position, where 1 marks
        // the first key column and 0 a non-key column. The map is sized to the table's column
        // count, 20 here.
        final HashMap<String, TableInfo.Column> _columnsMerchantInfoTable = new HashMap<String, TableInfo.Column>(20);
        _columnsMerchantInfoTable.put("sessionToken", new TableInfo.Column("sessionToken", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        // userId is key position 1 yet has notNull false. This matches the CREATE, which declares
        // it in PRIMARY KEY but not NOT NULL.
        _columnsMerchantInfoTable.put("userId", new TableInfo.Column("userId", "INTEGER", false, 1, null, 1));
        _columnsMerchantInfoTable.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("phoneNo", new TableInfo.Column("phoneNo", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("merchantCategory", new TableInfo.Column("merchantCategory", "INTEGER", false, 0, null, 1));
        _columnsMerchantInfoTable.put("merchantProfileId", new TableInfo.Column("merchantProfileId", "INTEGER", false, 0, null, 1));
        _columnsMerchantInfoTable.put("objectId", new TableInfo.Column("objectId", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("merchantIdentifier", new TableInfo.Column("merchantIdentifier", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("merchantCategoryName", new TableInfo.Column("merchantCategoryName", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("merchantProfileName", new TableInfo.Column("merchantProfileName", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("currencyType", new TableInfo.Column("currencyType", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("walletValue", new TableInfo.Column("walletValue", "REAL", false, 0, null, 1));
        _columnsMerchantInfoTable.put("walletLimit", new TableInfo.Column("walletLimit", "REAL", false, 0, null, 1));
        _columnsMerchantInfoTable.put("totalTransactions", new TableInfo.Column("totalTransactions", "INTEGER", false, 0, null, 1));
        _columnsMerchantInfoTable.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1));
        _columnsMerchantInfoTable.put("viewAllOutlet", new TableInfo.Column("viewAllOutlet", "INTEGER", false, 0, null, 1));
        _columnsMerchantInfoTable.put("receivedPayment", new TableInfo.Column("receivedPayment", "INTEGER", false, 0, null, 1));
        _columnsMerchantInfoTable.put("voidPayment", new TableInfo.Column("voidPayment", "INTEGER", false, 0, null, 1));
        // The empty foreign-key and index sets state that the table is expected to have no foreign
        // keys or indexes.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchantInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchantInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchantInfoTable = new TableInfo("merchant_info_table", _columnsMerchantInfoTable, _foreignKeysMerchantInfoTable, _indicesMerchantInfoTable);
        // TableInfo.read builds the same kind of description from the actual file for equals to
        // compare. Columns sit in maps keyed by name, so column order in the CREATE statements
        // does not affect the result.
        final TableInfo _existingMerchantInfoTable = TableInfo.read(_db, "merchant_info_table");
        if (! _infoMerchantInfoTable.equals(_existingMerchantInfoTable)) {
          // Example: if an existing merchant_info_table lacks voidPayment, the column maps differ.
          // This then returns false with a message naming the table and its entity class and
          // printing both descriptions, and the five later tables go unchecked.
          return new RoomOpenHelper.ValidationResult(false, "merchant_info_table(com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo).\n"
                  + " Expected:\n" + _infoMerchantInfoTable + "\n"
                  + " Found:\n" + _existingMerchantInfoTable);
        }
        // outlet_table has 8 columns, with id as its single key column at position 1 and no column
        // marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOutletTable = new HashMap<String, TableInfo.Column>(8);
        _columnsOutletTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsOutletTable.put("objectId", new TableInfo.Column("objectId", "TEXT", false, 0, null, 1));
        _columnsOutletTable.put("outletIdentifier", new TableInfo.Column("outletIdentifier", "TEXT", false, 0, null, 1));
        _columnsOutletTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsOutletTable.put("currencyType", new TableInfo.Column("currencyType", "TEXT", false, 0, null, 1));
        _columnsOutletTable.put("walletValue", new TableInfo.Column("walletValue", "REAL", false, 0, null, 1));
        _columnsOutletTable.put("totalTransactions", new TableInfo.Column("totalTransactions", "INTEGER", false, 0, null, 1));
        _columnsOutletTable.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutletTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutletTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutletTable = new TableInfo("outlet_table", _columnsOutletTable, _foreignKeysOutletTable, _indicesOutletTable);
        final TableInfo _existingOutletTable = TableInfo.read(_db, "outlet_table");
        if (! _infoOutletTable.equals(_existingOutletTable)) {
          return new RoomOpenHelper.ValidationResult(false, "outlet_table(com.zenmelin.apisdk.repository.data.remote.model.Outlet).\n"
                  + " Expected:\n" + _infoOutletTable + "\n"
                  + " Found:\n" + _existingOutletTable);
        }
        // Six columns carry notNull true, matching the NOT NULL columns in the CREATE. outletId is
        // both NOT NULL and key position 1.
        final HashMap<String, TableInfo.Column> _columnsDailySettlementHeaderTable = new HashMap<String, TableInfo.Column>(12);
        _columnsDailySettlementHeaderTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("fromDate", new TableInfo.Column("fromDate", "TEXT", true, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("toDate", new TableInfo.Column("toDate", "TEXT", true, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("outletId", new TableInfo.Column("outletId", "TEXT", true, 1, null, 1));
        _columnsDailySettlementHeaderTable.put("currencyType", new TableInfo.Column("currencyType", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("totalNetAmount", new TableInfo.Column("totalNetAmount", "REAL", false, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("totalTransaction", new TableInfo.Column("totalTransaction", "REAL", false, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("mdrAmount", new TableInfo.Column("mdrAmount", "REAL", false, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("totalReceivedCount", new TableInfo.Column("totalReceivedCount", "INTEGER", true, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("totalVoidCount", new TableInfo.Column("totalVoidCount", "INTEGER", true, 0, null, 1));
        _columnsDailySettlementHeaderTable.put("totalPurchaseCount", new TableInfo.Column("totalPurchaseCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailySettlementHeaderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailySettlementHeaderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailySettlementHeaderTable = new TableInfo("daily_settlement_header_table", _columnsDailySettlementHeaderTable, _foreignKeysDailySettlementHeaderTable, _indicesDailySettlementHeaderTable);
        final TableInfo _existingDailySettlementHeaderTable = TableInfo.read(_db, "daily_settlement_header_table");
        if (! _infoDailySettlementHeaderTable.equals(_existingDailySettlementHeaderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_settlement_header_table(com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHeader).\n"
                  + " Expected:\n" + _infoDailySettlementHeaderTable + "\n"
                  + " Found:\n" + _existingDailySettlementHeaderTable);
        }
        // boostRefNo is the only column here marked both NOT NULL and key, and the other fourteen
        // columns are nullable, as in the CREATE.
        final HashMap<String, TableInfo.Column> _columnsDailySettlementHistoryTable = new HashMap<String, TableInfo.Column>(15);
        _columnsDailySettlementHistoryTable.put("boostRefNo", new TableInfo.Column("boostRefNo", "TEXT", true, 1, null, 1));
        _columnsDailySettlementHistoryTable.put("currencyType", new TableInfo.Column("currencyType", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("transactionStatusLabel", new TableInfo.Column("transactionStatusLabel", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("outletId", new TableInfo.Column("outletId", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("transactionTypeName", new TableInfo.Column("transactionTypeName", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("outletName", new TableInfo.Column("outletName", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("posId", new TableInfo.Column("posId", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("recipientAlias", new TableInfo.Column("recipientAlias", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", false, 0, null, 1));
        _columnsDailySettlementHistoryTable.put("recipientName", new TableInfo.Column("recipientName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailySettlementHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailySettlementHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailySettlementHistoryTable = new TableInfo("daily_settlement_history_table", _columnsDailySettlementHistoryTable, _foreignKeysDailySettlementHistoryTable, _indicesDailySettlementHistoryTable);
        final TableInfo _existingDailySettlementHistoryTable = TableInfo.read(_db, "daily_settlement_history_table");
        if (! _infoDailySettlementHistoryTable.equals(_existingDailySettlementHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_settlement_history_table(com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory).\n"
                  + " Expected:\n" + _infoDailySettlementHistoryTable + "\n"
                  + " Found:\n" + _existingDailySettlementHistoryTable);
        }
        // The variables use MiniStatement, but the name given to TableInfo and to read is
        // mini_settlement_record_table. That name must equal the CREATE name exactly, or every
        // existing file fails this check.
        final HashMap<String, TableInfo.Column> _columnsMiniStatementTable = new HashMap<String, TableInfo.Column>(15);
        _columnsMiniStatementTable.put("currencyType", new TableInfo.Column("currencyType", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
        _columnsMiniStatementTable.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("transactionStatusLabel", new TableInfo.Column("transactionStatusLabel", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("outletId", new TableInfo.Column("outletId", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("boostRefNo", new TableInfo.Column("boostRefNo", "TEXT", true, 1, null, 1));
        _columnsMiniStatementTable.put("transactionTypeName", new TableInfo.Column("transactionTypeName", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("outletName", new TableInfo.Column("outletName", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("posId", new TableInfo.Column("posId", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("recipientAlias", new TableInfo.Column("recipientAlias", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", false, 0, null, 1));
        _columnsMiniStatementTable.put("recipientName", new TableInfo.Column("recipientName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiniStatementTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiniStatementTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiniStatementTable = new TableInfo("mini_settlement_record_table", _columnsMiniStatementTable, _foreignKeysMiniStatementTable, _indicesMiniStatementTable);
        final TableInfo _existingMiniStatementTable = TableInfo.read(_db, "mini_settlement_record_table");
        if (! _infoMiniStatementTable.equals(_existingMiniStatementTable)) {
          return new RoomOpenHelper.ValidationResult(false, "mini_settlement_record_table(com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo).\n"
                  + " Expected:\n" + _infoMiniStatementTable + "\n"
                  + " Found:\n" + _existingMiniStatementTable);
        }
        // filter_table uses a NOT NULL TEXT id as its key, and isActive and sortOrder are nullable
        // INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsFilterTable = new HashMap<String, TableInfo.Column>(6);
        _columnsFilterTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFilterTable.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, 1));
        _columnsFilterTable.put("dateUpdated", new TableInfo.Column("dateUpdated", "TEXT", false, 0, null, 1));
        _columnsFilterTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFilterTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, 1));
        _columnsFilterTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterTable = new TableInfo("filter_table", _columnsFilterTable, _foreignKeysFilterTable, _indicesFilterTable);
        final TableInfo _existingFilterTable = TableInfo.read(_db, "filter_table");
        if (! _infoFilterTable.equals(_existingFilterTable)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_table(com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList).\n"
                  + " Expected:\n" + _infoFilterTable + "\n"
                  + " Found:\n" + _existingFilterTable);
        }
        // Reached only when all six tables matched. A true result with a null message lets the
        // open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a64353252ea8a2ba6c9b4bd76f060e9", "9580da09958a17e11d50e9cb5b2dcb45");
    // The context must not be null, and a null one is rejected below. The name is passed on
    // unchanged, and a null name gives an in-memory database under SupportSQLiteOpenHelper.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory supplied in the configuration builds the actual helper, and the RoomOpenHelper
    // callback above is handed to it through _sqliteConfig.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty and only the six base tables
    // listed are tracked. A table missing from this list would not notify observers when its rows
    // change.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "merchant_info_table","outlet_table","daily_settlement_header_table","daily_settlement_history_table","mini_settlement_record_table","filter_table");
  }

  @Override
  public void clearAllTables() {
    // The base check throws on the main thread, so deleting and vacuuming never block it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All six DELETEs share one transaction, so the tables are emptied together or not at all.
      // room_master_table is left alone, so the stored identity hash survives.
      _db.execSQL("DELETE FROM `merchant_info_table`");
      _db.execSQL("DELETE FROM `outlet_table`");
      _db.execSQL("DELETE FROM `daily_settlement_header_table`");
      _db.execSQL("DELETE FROM `daily_settlement_history_table`");
      _db.execSQL("DELETE FROM `mini_settlement_record_table`");
      _db.execSQL("DELETE FROM `filter_table`");
      // Without this call, endTransaction would roll back every DELETE above.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. If the caller still holds an outer
      // transaction after endTransaction, the vacuum is skipped and the deleted rows stay removed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MerchantInfoDao merchantInfoDao() {
    // The fast path reads the volatile field without locking, so once the DAO exists no call waits
    // on the lock.
    if (_merchantInfoDao != null) {
      return _merchantInfoDao;
    } else {
      // The check is repeated under the lock, so two threads that both saw null do not build two
      // DAOs. Every later call returns the one instance stored here.
      synchronized(this) {
        if(_merchantInfoDao == null) {
          _merchantInfoDao = new MerchantInfoDao_Impl(this);
        }
        return _merchantInfoDao;
      }
    }
  }

  @Override
  public DailySettlementHeaderDao dailySettlementHeaderDao() {
    // Same double-checked creation as merchantInfoDao: one DailySettlementHeaderDao_Impl is built
    // from this database and cached.
    if (_dailySettlementHeaderDao != null) {
      return _dailySettlementHeaderDao;
    } else {
      synchronized(this) {
        if(_dailySettlementHeaderDao == null) {
          _dailySettlementHeaderDao = new DailySettlementHeaderDao_Impl(this);
        }
        return _dailySettlementHeaderDao;
      }
    }
  }

  @Override
  public DailySettlementHistoryDao dailySettlementHistoryDao() {
    // Same double-checked creation, caching a single DailySettlementHistoryDao_Impl in its
    // volatile field.
    if (_dailySettlementHistoryDao != null) {
      return _dailySettlementHistoryDao;
    } else {
      synchronized(this) {
        if(_dailySettlementHistoryDao == null) {
          _dailySettlementHistoryDao = new DailySettlementHistoryDao_Impl(this);
        }
        return _dailySettlementHistoryDao;
      }
    }
  }

  @Override
  public OutletDao outletDao() {
    // Same double-checked creation for the outlet DAO, built from this database on first call
    // only.
    if (_outletDao != null) {
      return _outletDao;
    } else {
      synchronized(this) {
        if(_outletDao == null) {
          _outletDao = new OutletDao_Impl(this);
        }
        return _outletDao;
      }
    }
  }

  @Override
  public MiniStatementDao miniStatementDao() {
    // Same double-checked creation, caching one MiniStatementDao_Impl.
    if (_miniStatementDao != null) {
      return _miniStatementDao;
    } else {
      synchronized(this) {
        if(_miniStatementDao == null) {
          _miniStatementDao = new MiniStatementDao_Impl(this);
        }
        return _miniStatementDao;
      }
    }
  }

  @Override
  public FilterSearchMailDao filterSearchListDao() {
    // Same double-checked creation. The instance comes from FilterSearchMailDao_Impl and is cached
    // in _filterSearchMailDao, so every call to this getter returns that object.
    if (_filterSearchMailDao != null) {
      return _filterSearchMailDao;
    } else {
      synchronized(this) {
        if(_filterSearchMailDao == null) {
          _filterSearchMailDao = new FilterSearchMailDao_Impl(this);
        }
        return _filterSearchMailDao;
      }
    }
  }
}
