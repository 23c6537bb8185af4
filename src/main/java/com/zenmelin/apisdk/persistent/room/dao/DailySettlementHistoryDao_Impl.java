/*
 * Stores and reads DailySettlementHistory rows in the SQLite table daily_settlement_history_table
 * through one RoomDatabase. Writes use statement adapters and reusable compiled statements built
 * once in the constructor. Each write runs between beginTransaction and endTransaction, so a
 * thrown exception skips setTransactionSuccessful and the write is rolled back. Reads bind their
 * filter arguments into a pooled RoomSQLiteQuery. They then either wrap it in LiveData, which
 * re-runs the cursor-to-object mapping after writes to the table, or hand it to a paging
 * DataSource.Factory. Each filtered query matches status or outlet exactly and an inclusive text
 * range on transactionDate, newest first.
 */
package com.zenmelin.apisdk.persistent.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

/**
 * Every member works against the single RoomDatabase given to the constructor, so statements,
 * transactions and invalidation notices all go to the same database.
 */
public final class DailySettlementHistoryDao_Impl implements DailySettlementHistoryDao {
  /**
   * Used for transactions, invalidation tracking and cursor queries; each adapter and shared
   * statement created in the constructor is tied to this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder; insert reuses it on every call instead
   * of building the SQL again.
   */
  public final EntityInsertionAdapter<DailySettlementHistory> __insertionAdapterOfDailySettlementHistory;

  /**
   * Deletes by matching boostRefNo alone; every other property of the passed object is ignored
   * when the row is chosen.
   */
  public final EntityDeletionOrUpdateAdapter<DailySettlementHistory> __deletionAdapterOfDailySettlementHistory;

  /**
   * Argument-free statement that empties the whole table; it is shared, so each use must pair
   * acquire with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One-placeholder delete keyed on boostRefNo, shared across calls the same way as the delete-all
   * statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByBoostRefNo;

  public DailySettlementHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Converts a DailySettlementHistory into bound values for the insert; the column list and the
    // bind indices below must stay in the same order.
    this.__insertionAdapterOfDailySettlementHistory = new EntityInsertionAdapter<DailySettlementHistory>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that conflicts with a unique key already in the table makes
        // SQLite remove the old row and store this one, so re-inserting the same record overwrites
        // it instead of failing.
        return "INSERT OR REPLACE INTO `daily_settlement_history_table` (`boostRefNo`,`currencyType`,`amount`,`transactionStatus`,`transactionStatusLabel`,`outletId`,`remark`,`description`,`transactionDate`,`transactionTypeName`,`outletName`,`posId`,`recipientAlias`,`invoiceNumber`,`recipientName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each property is null-checked so that a null becomes SQL NULL; its index is its position
      // in the column list, for example amount is third and is bound at 3, recipientName is
      // fifteenth and bound at 15.
      @Override
      public void bind(SupportSQLiteStatement stmt, DailySettlementHistory value) {
        if (value.getBoostRefNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBoostRefNo());
        }
        if (value.getCurrencyType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrencyType());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          // The Double is unboxed only after the null check above, so a null amount never reaches
          // bindDouble.
          stmt.bindDouble(3, value.getAmount());
        }
        if (value.getTransactionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransactionStatus());
        }
        if (value.getTransactionStatusLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTransactionStatusLabel());
        }
        if (value.getOutletId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutletId());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getTransactionDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransactionDate());
        }
        if (value.getTransactionTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransactionTypeName());
        }
        if (value.getOutletName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOutletName());
        }
        if (value.getPosId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPosId());
        }
        if (value.getRecipientAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecipientAlias());
        }
        if (value.getInvoiceNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInvoiceNumber());
        }
        if (value.getRecipientName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecipientName());
        }
      }
    };
    // Room passes the entity to this binder only to fill the WHERE placeholder of the delete.
    this.__deletionAdapterOfDailySettlementHistory = new EntityDeletionOrUpdateAdapter<DailySettlementHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `daily_settlement_history_table` WHERE `boostRefNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailySettlementHistory value) {
        // A null boostRefNo binds NULL, and since "= NULL" is never true in SQL, that delete
        // removes no row.
        if (value.getBoostRefNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBoostRefNo());
        }
      }
    };
    // No placeholders, so nothing is bound before executing; each run removes every row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM daily_settlement_history_table";
        return _query;
      }
    };
    // The single placeholder receives the value passed to deleteByBoostRefNo.
    this.__preparedStmtOfDeleteByBoostRefNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM daily_settlement_history_table WHERE boostRefNo = ?";
        return _query;
      }
    };
  }

  /**
   * Continuation plus an Object return is how a Kotlin suspend function looks from Java; the
   * delete runs through CoroutinesRoom and the caller resumes once it has finished.
   */
  @Override
  public Object delete(final DailySettlementHistory dailySettlementHistory,
      Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the Callable as a transaction; it is still wrapped
    // in its own begin/end pair below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the entity's boostRefNo and runs the delete; if it throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back.
          __deletionAdapterOfDailySettlementHistory.handle(dailySettlementHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending variant that clears the table; the Callable result is Unit because callers get no
   * row count back.
   */
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release must follow every acquire; skipping it would leave the shared statement marked
          // as in use.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking delete of rows whose boostRefNo equals the argument; it returns the number of rows
   * removed, which is 0 when nothing matches or the argument is null.
   */
  @Override
  public int deleteByBoostRefNo(final String orderId) {
    // Stops this blocking call from running inside a suspending Room transaction, where blocking
    // database work is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBoostRefNo.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and a comparison with NULL matches no row, so the result is 0.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the DELETE affected, which becomes the return
      // value after the commit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the same compiled statement can be reused by the next
      // call.
      __preparedStmtOfDeleteByBoostRefNo.release(_stmt);
    }
  }

  /**
   * LiveData over every row, newest transactionDate first; the list is rebuilt whenever Room sees
   * the table change.
   */
  @Override
  public LiveData<List<DailySettlementHistory>> getAllDailySettlementHistory() {
    final String _sql = "SELECT * from daily_settlement_history_table ORDER BY transactionDate DESC";
    // Zero bind arguments; the pooled query object is kept for the life of the LiveData and handed
    // back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which writes should re-run the Callable;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_settlement_history_table"}, false, new Callable<List<DailySettlementHistory>>() {
      @Override
      public List<DailySettlementHistory> call() throws Exception {
        // Each re-run opens a fresh cursor on the same RoomSQLiteQuery, which is why the statement
        // is kept rather than released after the first read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the mapping does not depend
          // on the column order that SELECT * returns.
          final int _cursorIndexOfBoostRefNo = CursorUtil.getColumnIndex(_cursor, "boostRefNo");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndex(_cursor, "currencyType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndex(_cursor, "transactionStatus");
          final int _cursorIndexOfTransactionStatusLabel = CursorUtil.getColumnIndex(_cursor, "transactionStatusLabel");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndex(_cursor, "outletId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndex(_cursor, "transactionDate");
          final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndex(_cursor, "transactionTypeName");
          final int _cursorIndexOfOutletName = CursorUtil.getColumnIndex(_cursor, "outletName");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndex(_cursor, "posId");
          final int _cursorIndexOfRecipientAlias = CursorUtil.getColumnIndex(_cursor, "recipientAlias");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndex(_cursor, "invoiceNumber");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndex(_cursor, "recipientName");
          // Sized from the cursor row count, so the list is allocated once; an empty table returns
          // an empty list, not null.
          final List<DailySettlementHistory> _result = new ArrayList<DailySettlementHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailySettlementHistory _item;
            final String _tmpBoostRefNo;
            _tmpBoostRefNo = _cursor.getString(_cursorIndexOfBoostRefNo);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpAmount;
            // The isNull check keeps a SQL NULL amount as a null Double instead of whatever
            // getDouble returns for NULL; the String columns need no check because getString
            // already yields null.
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final String _tmpTransactionStatus;
            _tmpTransactionStatus = _cursor.getString(_cursorIndexOfTransactionStatus);
            final String _tmpTransactionStatusLabel;
            _tmpTransactionStatusLabel = _cursor.getString(_cursorIndexOfTransactionStatusLabel);
            final String _tmpOutletId;
            _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpTransactionDate;
            _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
            final String _tmpTransactionTypeName;
            _tmpTransactionTypeName = _cursor.getString(_cursorIndexOfTransactionTypeName);
            final String _tmpOutletName;
            _tmpOutletName = _cursor.getString(_cursorIndexOfOutletName);
            final String _tmpPosId;
            _tmpPosId = _cursor.getString(_cursorIndexOfPosId);
            final String _tmpRecipientAlias;
            _tmpRecipientAlias = _cursor.getString(_cursorIndexOfRecipientAlias);
            final String _tmpInvoiceNumber;
            _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
            final String _tmpRecipientName;
            _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            // Arguments follow the constructor's parameter order, which matches the table's column
            // order used by the insert.
            _item = new DailySettlementHistory(_tmpBoostRefNo,_tmpCurrencyType,_tmpAmount,_tmpTransactionStatus,_tmpTransactionStatusLabel,_tmpOutletId,_tmpRemark,_tmpDescription,_tmpTransactionDate,_tmpTransactionTypeName,_tmpOutletName,_tmpPosId,_tmpRecipientAlias,_tmpInvoiceNumber,_tmpRecipientName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception does not leak the cursor across re-runs.
          _cursor.close();
        }
      }

      // Hands the pooled query back to RoomSQLiteQuery once the Callable is collected, since each
      // re-run needed it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData filtered by status, outlet and a transactionDate range, ordered newest first.
   */
  @Override
  public LiveData<List<DailySettlementHistory>> getAllDailySettlementHistoryByStatus(
      String status, String outletId, String startDate, String endDate) {
    // Bound values are compared as text, and BETWEEN includes both ends; if startDate and endDate
    // are the same string, only rows whose transactionDate equals it exactly match. A null in any
    // argument makes its condition NULL, so the list is empty.
    final String _sql = "SELECT * from daily_settlement_history_table WHERE transactionStatus = ? AND outletId = ? AND (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders are numbered from 1 in the order they appear in the SQL: status, outletId,
    // startDate, endDate.
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (outletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletId);
    }
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 4;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // Same mapping as the unfiltered list, re-run with the four bound arguments each time the
    // table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_settlement_history_table"}, false, new Callable<List<DailySettlementHistory>>() {
      @Override
      public List<DailySettlementHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBoostRefNo = CursorUtil.getColumnIndex(_cursor, "boostRefNo");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndex(_cursor, "currencyType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndex(_cursor, "transactionStatus");
          final int _cursorIndexOfTransactionStatusLabel = CursorUtil.getColumnIndex(_cursor, "transactionStatusLabel");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndex(_cursor, "outletId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndex(_cursor, "transactionDate");
          final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndex(_cursor, "transactionTypeName");
          final int _cursorIndexOfOutletName = CursorUtil.getColumnIndex(_cursor, "outletName");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndex(_cursor, "posId");
          final int _cursorIndexOfRecipientAlias = CursorUtil.getColumnIndex(_cursor, "recipientAlias");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndex(_cursor, "invoiceNumber");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndex(_cursor, "recipientName");
          final List<DailySettlementHistory> _result = new ArrayList<DailySettlementHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailySettlementHistory _item;
            final String _tmpBoostRefNo;
            _tmpBoostRefNo = _cursor.getString(_cursorIndexOfBoostRefNo);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final String _tmpTransactionStatus;
            _tmpTransactionStatus = _cursor.getString(_cursorIndexOfTransactionStatus);
            final String _tmpTransactionStatusLabel;
            _tmpTransactionStatusLabel = _cursor.getString(_cursorIndexOfTransactionStatusLabel);
            final String _tmpOutletId;
            _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpTransactionDate;
            _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
            final String _tmpTransactionTypeName;
            _tmpTransactionTypeName = _cursor.getString(_cursorIndexOfTransactionTypeName);
            final String _tmpOutletName;
            _tmpOutletName = _cursor.getString(_cursorIndexOfOutletName);
            final String _tmpPosId;
            _tmpPosId = _cursor.getString(_cursorIndexOfPosId);
            final String _tmpRecipientAlias;
            _tmpRecipientAlias = _cursor.getString(_cursorIndexOfRecipientAlias);
            final String _tmpInvoiceNumber;
            _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
            final String _tmpRecipientName;
            _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            _item = new DailySettlementHistory(_tmpBoostRefNo,_tmpCurrencyType,_tmpAmount,_tmpTransactionStatus,_tmpTransactionStatusLabel,_tmpOutletId,_tmpRemark,_tmpDescription,_tmpTransactionDate,_tmpTransactionTypeName,_tmpOutletName,_tmpPosId,_tmpRecipientAlias,_tmpInvoiceNumber,_tmpRecipientName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paged variant filtered by status and date range only, without an outlet condition; the
   * arguments are bound once here, before any page is loaded.
   */
  @Override
  public DataSource.Factory<Integer, DailySettlementHistory> getAllDailySettlementHistoryByStatusWithDataSource(
      String status, String startDate, String endDate) {
    final String _sql = "SELECT * from daily_settlement_history_table WHERE transactionStatus = ? AND (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // Every DataSource created by this factory receives the same bound statement object, so a
    // refresh re-reads with the original arguments.
    return new DataSource.Factory<Integer, DailySettlementHistory>() {
      @Override
      public DataSource create() {
        return new app.settlement.cursor.DailySettlementHistoryMapper2(__db, _statement, false, "daily_settlement_history_table");
      }
    };
  }

  /**
   * LiveData for one outlet across a transactionDate range, any status.
   */
  @Override
  public LiveData<List<DailySettlementHistory>> getAllDailySettlementHistoryForOutlet(
      String outletId, String startDate, String endDate) {
    // The bound arguments fill outletId, startDate and endDate in that order; a null in any of
    // them yields an empty list.
    final String _sql = "SELECT * from daily_settlement_history_table WHERE outletId = ? AND (transactionDate between ? AND ?)ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (outletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletId);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_settlement_history_table"}, false, new Callable<List<DailySettlementHistory>>() {
      @Override
      public List<DailySettlementHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBoostRefNo = CursorUtil.getColumnIndex(_cursor, "boostRefNo");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndex(_cursor, "currencyType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(_cursor, "amount");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndex(_cursor, "transactionStatus");
          final int _cursorIndexOfTransactionStatusLabel = CursorUtil.getColumnIndex(_cursor, "transactionStatusLabel");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndex(_cursor, "outletId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndex(_cursor, "transactionDate");
          final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndex(_cursor, "transactionTypeName");
          final int _cursorIndexOfOutletName = CursorUtil.getColumnIndex(_cursor, "outletName");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndex(_cursor, "posId");
          final int _cursorIndexOfRecipientAlias = CursorUtil.getColumnIndex(_cursor, "recipientAlias");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndex(_cursor, "invoiceNumber");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndex(_cursor, "recipientName");
          final List<DailySettlementHistory> _result = new ArrayList<DailySettlementHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailySettlementHistory _item;
            final String _tmpBoostRefNo;
            _tmpBoostRefNo = _cursor.getString(_cursorIndexOfBoostRefNo);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final String _tmpTransactionStatus;
            _tmpTransactionStatus = _cursor.getString(_cursorIndexOfTransactionStatus);
            final String _tmpTransactionStatusLabel;
            _tmpTransactionStatusLabel = _cursor.getString(_cursorIndexOfTransactionStatusLabel);
            final String _tmpOutletId;
            _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpTransactionDate;
            _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
            final String _tmpTransactionTypeName;
            _tmpTransactionTypeName = _cursor.getString(_cursorIndexOfTransactionTypeName);
            final String _tmpOutletName;
            _tmpOutletName = _cursor.getString(_cursorIndexOfOutletName);
            final String _tmpPosId;
            _tmpPosId = _cursor.getString(_cursorIndexOfPosId);
            final String _tmpRecipientAlias;
            _tmpRecipientAlias = _cursor.getString(_cursorIndexOfRecipientAlias);
            final String _tmpInvoiceNumber;
            _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
            final String _tmpRecipientName;
            _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            _item = new DailySettlementHistory(_tmpBoostRefNo,_tmpCurrencyType,_tmpAmount,_tmpTransactionStatus,_tmpTransactionStatusLabel,_tmpOutletId,_tmpRemark,_tmpDescription,_tmpTransactionDate,_tmpTransactionTypeName,_tmpOutletName,_tmpPosId,_tmpRecipientAlias,_tmpInvoiceNumber,_tmpRecipientName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paged query with the same four filters and ordering as the status-and-outlet LiveData query,
   * but handed to a DataSource instead of observed.
   */
  @Override
  public DataSource.Factory<Integer, DailySettlementHistory> getAllDailySettlementHistoryForOutletByStatusWithDataSource(
      String status, String outletId, String startDate, String endDate) {
    // Arguments bind as status, outletId, startDate, endDate; a null in any of them leaves the
    // paged list empty.
    final String _sql = "SELECT * from daily_settlement_history_table WHERE transactionStatus = ? AND outletId = ? AND (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (outletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletId);
    }
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 4;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    return new DataSource.Factory<Integer, DailySettlementHistory>() {
      @Override
      public DataSource create() {
        return new app.settlement.cursor.DailySettlementHistoryMapper4(__db, _statement, false, "daily_settlement_history_table");
      }
    };
  }

  /**
   * Paged query for one outlet over a date range with no status filter.
   */
  @Override
  public DataSource.Factory<Integer, DailySettlementHistory> getAllDailySettlementHistoryForOutletWithDataSource(
      String outletId, String startDate, String endDate) {
    final String _sql = "SELECT * from daily_settlement_history_table WHERE outletId = ? AND (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (outletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletId);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    return new DataSource.Factory<Integer, DailySettlementHistory>() {
      @Override
      public DataSource create() {
        return new app.settlement.cursor.DailySettlementHistoryMapper3(__db, _statement, false, "daily_settlement_history_table");
      }
    };
  }

  /**
   * Paged query for a date range across all outlets and statuses; these two bounds are its only
   * filter.
   */
  @Override
  public DataSource.Factory<Integer, DailySettlementHistory> getAllDailySettlementHistoryWithDataSource(
      String startDate, String endDate) {
    // With both bounds non-null, rows whose transactionDate text sorts between them, ends
    // included, are returned newest first.
    final String _sql = "SELECT * from daily_settlement_history_table WHERE (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    return new DataSource.Factory<Integer, DailySettlementHistory>() {
      @Override
      public DataSource create() {
        return new app.settlement.cursor.DailySettlementHistoryMapper1(__db, _statement, false, "daily_settlement_history_table");
      }
    };
  }

  /**
   * Blocking insert or overwrite of one record, run inside its own transaction.
   */
  @Override
  public void insert(final DailySettlementHistory dailyHistory) {
    // Must not be called from inside a suspending Room transaction, where blocking database work
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all fifteen columns and executes; a thrown exception skips setTransactionSuccessful,
      // so endTransaction rolls the insert back.
      __insertionAdapterOfDailySettlementHistory.insert(dailyHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
