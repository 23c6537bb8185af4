/*
 * Implements the settlement-header DAO over the table daily_settlement_header_table, binding each
 * DailySettlementHeader to twelve columns and mapping each row back to a header. The constructor
 * builds three reusable statement holders from the RoomDatabase: an insert-or-replace adapter, a
 * delete-by-outletId adapter and a delete-all statement. insert, delete and deleteAll each run one
 * of these inside their own transaction. insert blocks its caller, while delete and deleteAll are
 * suspending calls handed to CoroutinesRoom. The three SQL queries return LiveData from the
 * invalidation tracker, which re-runs the row mapping after writes to the table and keeps the
 * bound query until that mapping callable is finalized.
 */
package com.zenmelin.apisdk.persistent.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DailySettlementHeaderDao_Impl implements DailySettlementHeaderDao {
  /**
   * Single database handle; every statement, transaction and LiveData below is created against it.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused by insert. Its twelve placeholders are filled by bind in the same order
   * as the column list.
   */
  public final EntityInsertionAdapter<DailySettlementHeader> __insertionAdapterOfDailySettlementHeader;

  /**
   * Used by delete. It binds only outletId, so rows are matched on that column alone.
   */
  public final EntityDeletionOrUpdateAdapter<DailySettlementHeader> __deletionAdapterOfDailySettlementHeader;

  /**
   * Holder for the parameterless delete used by deleteAll. Each use must pair acquire with
   * release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DailySettlementHeaderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailySettlementHeader = new EntityInsertionAdapter<DailySettlementHeader>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a unique or primary-key constraint get replaced
        // instead of failing the insert. The column order here fixes the 1-based indexes used in
        // bind.
        return "INSERT OR REPLACE INTO `daily_settlement_header_table` (`date`,`fromDate`,`toDate`,`outletId`,`currencyType`,`transactionType`,`totalNetAmount`,`totalTransaction`,`mdrAmount`,`totalReceivedCount`,`totalVoidCount`,`totalPurchaseCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailySettlementHeader value) {
        // Each String field is checked first, so a null field becomes SQL NULL instead of being
        // passed to bindString.
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getFromDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromDate());
        }
        if (value.getToDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToDate());
        }
        if (value.getOutletId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOutletId());
        }
        if (value.getCurrencyType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyType());
        }
        if (value.getTransactionType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTransactionType());
        }
        // Amounts are boxed Double values, so they get the same null check. A present value is
        // unboxed and stored as a floating-point number.
        if (value.getTotalNetAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalNetAmount());
        }
        if (value.getTotalTransaction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalTransaction());
        }
        if (value.getMdrAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getMdrAmount());
        }
        // The three counts are bound without a null check, so these columns receive an integer on
        // every insert.
        stmt.bindLong(10, value.getTotalReceivedCount());
        stmt.bindLong(11, value.getTotalVoidCount());
        stmt.bindLong(12, value.getTotalPurchaseCount());
      }
    };
    this.__deletionAdapterOfDailySettlementHeader = new EntityDeletionOrUpdateAdapter<DailySettlementHeader>(__db) {
      @Override
      public String createQuery() {
        // Every row sharing the header's outletId is deleted, whatever its dates or other fields.
        return "DELETE FROM `daily_settlement_header_table` WHERE `outletId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailySettlementHeader value) {
        if (value.getOutletId() == null) {
          // A null outletId binds NULL, and in SQL `outletId = NULL` is never true, so such a
          // header deletes no rows.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOutletId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this empties the whole table.
        final String _query = "DELETE FROM daily_settlement_header_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DailySettlementHeader summary) {
    // Room throws here if this blocking call is made from inside a suspending transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if insert returns normally. endTransaction in the finally
    // block then commits, or rolls back when an exception skipped the success mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailySettlementHeader.insert(summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final DailySettlementHeader header,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable inside a transaction off the caller's thread and suspends
    // the caller until it finishes. The returned Object follows the Kotlin suspend convention:
    // either the suspension marker or Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of deleted rows, which is dropped here, so a header that
          // matches nothing is not an error.
          __deletionAdapterOfDailySettlementHeader.handle(header);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after endTransaction in the finally block,
        // so the shared statement is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The deleted-row count is ignored, so deleting from an already empty table completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<DailySettlementHeader>> getAllDailySettlementHeader() {
    // DESC orders by the stored date values as compared by SQLite, not by parsed dates. Rows come
    // newest-first only if that ordering matches time.
    final String _sql = "SELECT * from daily_settlement_header_table ORDER BY date DESC";
    // Takes no bind arguments. The query object lives as long as the LiveData and is released in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches this one table and re-runs call after writes to it, pushing the new list
    // to observers. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] { "daily_settlement_header_table" }, false, new Callable<List<DailySettlementHeader>>() {
      @Override
      public List<DailySettlementHeader> call() throws Exception {
        // false skips copying the cursor, and null passes no cancellation signal. The finally
        // block closes the cursor even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on each run. A missing column throws instead of letting a
          // read use the wrong index after a schema change.
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
          final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfTotalNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetAmount");
          final int _cursorIndexOfTotalTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransaction");
          final int _cursorIndexOfMdrAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "mdrAmount");
          final int _cursorIndexOfTotalReceivedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalReceivedCount");
          final int _cursorIndexOfTotalVoidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVoidCount");
          final int _cursorIndexOfTotalPurchaseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPurchaseCount");
          // Pre-sized to the row count. An empty table yields an empty list, never null.
          final List<DailySettlementHeader> _result = new ArrayList<DailySettlementHeader>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailySettlementHeader _item;
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpFromDate;
            _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            final String _tmpToDate;
            _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            final String _tmpOutletId;
            _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final String _tmpTransactionType;
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            final Double _tmpTotalNetAmount;
            // isNull is checked first so a NULL amount stays a null Double, instead of becoming
            // whatever getDouble returns for NULL.
            if (_cursor.isNull(_cursorIndexOfTotalNetAmount)) {
              _tmpTotalNetAmount = null;
            } else {
              _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
            }
            final Double _tmpTotalTransaction;
            if (_cursor.isNull(_cursorIndexOfTotalTransaction)) {
              _tmpTotalTransaction = null;
            } else {
              _tmpTotalTransaction = _cursor.getDouble(_cursorIndexOfTotalTransaction);
            }
            final Double _tmpMdrAmount;
            if (_cursor.isNull(_cursorIndexOfMdrAmount)) {
              _tmpMdrAmount = null;
            } else {
              _tmpMdrAmount = _cursor.getDouble(_cursorIndexOfMdrAmount);
            }
            // Counts are read with getInt and no null check, matching insert, which always binds
            // them.
            final int _tmpTotalReceivedCount;
            _tmpTotalReceivedCount = _cursor.getInt(_cursorIndexOfTotalReceivedCount);
            final int _tmpTotalVoidCount;
            _tmpTotalVoidCount = _cursor.getInt(_cursorIndexOfTotalVoidCount);
            final int _tmpTotalPurchaseCount;
            _tmpTotalPurchaseCount = _cursor.getInt(_cursorIndexOfTotalPurchaseCount);
            // Arguments must follow the constructor's order exactly. Swapping two values of the
            // same type, such as fromDate and toDate, would still compile.
            _item = new DailySettlementHeader(_tmpDate,_tmpFromDate,_tmpToDate,_tmpOutletId,_tmpCurrencyType,_tmpTransactionType,_tmpTotalNetAmount,_tmpTotalTransaction,_tmpMdrAmount,_tmpTotalReceivedCount,_tmpTotalVoidCount,_tmpTotalPurchaseCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected. The query object goes back to Room only once
      // the LiveData can no longer re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DailySettlementHeader> getDailySettlementHeader(final String fromDate,
      final String toDate) {
    final String _sql = "SELECT * from daily_settlement_header_table WHERE fromDate = ? AND toDate = ?";
    // Two placeholders, bound below at 1-based indexes: fromDate at 1 and toDate at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date binds NULL, and `fromDate = NULL` matches no row, so a null argument makes the
    // LiveData emit null.
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 2;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    // Watches the whole table, so any write to it re-runs this lookup even when the matching row
    // is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_settlement_header_table"}, false, new Callable<DailySettlementHeader>() {
      @Override
      public DailySettlementHeader call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
          final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfTotalNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetAmount");
          final int _cursorIndexOfTotalTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransaction");
          final int _cursorIndexOfMdrAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "mdrAmount");
          final int _cursorIndexOfTotalReceivedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalReceivedCount");
          final int _cursorIndexOfTotalVoidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVoidCount");
          final int _cursorIndexOfTotalPurchaseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPurchaseCount");
          final DailySettlementHeader _result;
          // Only the first row is mapped. With no ORDER BY, if several rows share both dates, the
          // one returned is whichever SQLite yields first.
          if(_cursor.moveToFirst()) {
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpFromDate;
            _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            final String _tmpToDate;
            _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            final String _tmpOutletId;
            _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final String _tmpTransactionType;
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            final Double _tmpTotalNetAmount;
            if (_cursor.isNull(_cursorIndexOfTotalNetAmount)) {
              _tmpTotalNetAmount = null;
            } else {
              _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
            }
            final Double _tmpTotalTransaction;
            if (_cursor.isNull(_cursorIndexOfTotalTransaction)) {
              _tmpTotalTransaction = null;
            } else {
              _tmpTotalTransaction = _cursor.getDouble(_cursorIndexOfTotalTransaction);
            }
            final Double _tmpMdrAmount;
            if (_cursor.isNull(_cursorIndexOfMdrAmount)) {
              _tmpMdrAmount = null;
            } else {
              _tmpMdrAmount = _cursor.getDouble(_cursorIndexOfMdrAmount);
            }
            final int _tmpTotalReceivedCount;
            _tmpTotalReceivedCount = _cursor.getInt(_cursorIndexOfTotalReceivedCount);
            final int _tmpTotalVoidCount;
            _tmpTotalVoidCount = _cursor.getInt(_cursorIndexOfTotalVoidCount);
            final int _tmpTotalPurchaseCount;
            _tmpTotalPurchaseCount = _cursor.getInt(_cursorIndexOfTotalPurchaseCount);
            _result = new DailySettlementHeader(_tmpDate,_tmpFromDate,_tmpToDate,_tmpOutletId,_tmpCurrencyType,_tmpTransactionType,_tmpTotalNetAmount,_tmpTotalTransaction,_tmpMdrAmount,_tmpTotalReceivedCount,_tmpTotalVoidCount,_tmpTotalPurchaseCount);
          } else {
            // With no matching row the LiveData emits null, so observers must handle absence.
            _result = null;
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

  @Override
  public LiveData<DailySettlementHeader> getDailySettlementHeaderById(final String fromDate,
      final String toDate, final String outletId) {
    // Same lookup as the two-date query, with outletId added as a third equality test bound at
    // index 3.
    final String _sql = "SELECT * from daily_settlement_header_table WHERE fromDate = ? AND toDate = ? AND outletId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 2;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 3;
    // As with the dates, a null outletId binds NULL and so matches no row.
    if (outletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_settlement_header_table"}, false, new Callable<DailySettlementHeader>() {
      @Override
      public DailySettlementHeader call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
          final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfTotalNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetAmount");
          final int _cursorIndexOfTotalTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransaction");
          final int _cursorIndexOfMdrAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "mdrAmount");
          final int _cursorIndexOfTotalReceivedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalReceivedCount");
          final int _cursorIndexOfTotalVoidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVoidCount");
          final int _cursorIndexOfTotalPurchaseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPurchaseCount");
          final DailySettlementHeader _result;
          // At most one header is returned, even when the three values do not pin down a single
          // row.
          if(_cursor.moveToFirst()) {
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpFromDate;
            _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            final String _tmpToDate;
            _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            final String _tmpOutletId;
            _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final String _tmpTransactionType;
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            final Double _tmpTotalNetAmount;
            if (_cursor.isNull(_cursorIndexOfTotalNetAmount)) {
              _tmpTotalNetAmount = null;
            } else {
              _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
            }
            final Double _tmpTotalTransaction;
            if (_cursor.isNull(_cursorIndexOfTotalTransaction)) {
              _tmpTotalTransaction = null;
            } else {
              _tmpTotalTransaction = _cursor.getDouble(_cursorIndexOfTotalTransaction);
            }
            final Double _tmpMdrAmount;
            if (_cursor.isNull(_cursorIndexOfMdrAmount)) {
              _tmpMdrAmount = null;
            } else {
              _tmpMdrAmount = _cursor.getDouble(_cursorIndexOfMdrAmount);
            }
            final int _tmpTotalReceivedCount;
            _tmpTotalReceivedCount = _cursor.getInt(_cursorIndexOfTotalReceivedCount);
            final int _tmpTotalVoidCount;
            _tmpTotalVoidCount = _cursor.getInt(_cursorIndexOfTotalVoidCount);
            final int _tmpTotalPurchaseCount;
            _tmpTotalPurchaseCount = _cursor.getInt(_cursorIndexOfTotalPurchaseCount);
            _result = new DailySettlementHeader(_tmpDate,_tmpFromDate,_tmpToDate,_tmpOutletId,_tmpCurrencyType,_tmpTransactionType,_tmpTotalNetAmount,_tmpTotalTransaction,_tmpMdrAmount,_tmpTotalReceivedCount,_tmpTotalVoidCount,_tmpTotalPurchaseCount);
          } else {
            _result = null;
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

  @Override
  public LiveData<DailySettlementHeader> getDistinctDailySettlementHeaderById(final String fromDate,
      final String toDate, final String outletId) {
    // Delegates to the interface's DefaultImpls holder, passing this DAO and the three arguments.
    // The result comes from that default implementation, not from SQL in this class.
    return DailySettlementHeaderDao.DefaultImpls.getDistinctDailySettlementHeaderById(this, fromDate, toDate, outletId);
  }
}
