/*
 * Stores, removes and reads MiniStatementInfo rows in the SQLite table
 * mini_settlement_record_table through Room, and every method shares one RoomDatabase handle.
 * Writes run in one of two ways. Most are suspend calls that CoroutinesRoom runs on Room's
 * executor, while insertNoSuspend blocks on the caller's thread. Each write wraps its statement in
 * a transaction that commits only if setTransactionSuccessful is reached. Reads return either
 * LiveData lists, which Room's invalidation tracker re-queries when the table changes, or
 * DataSource.Factory objects whose create() passes a bound query to a MiniStatementInfoMapper
 * class for paging. Every read sorts by transactionDate, newest first.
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

import androidx.room.util.CursorUtil;
import app.settlement.cursor.MiniStatementInfoMapper1;
import app.settlement.cursor.MiniStatementInfoMapper2;
import app.settlement.cursor.MiniStatementInfoMapper3;
import app.settlement.cursor.MiniStatementInfoMapper4;

import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once in the constructor; everything that varies per call lives in
 * local statements and cursors.
 */
public final class MiniStatementDao_Impl implements MiniStatementDao {
  /**
   * Every adapter, shared statement and query in this class is tied to this database, and writes
   * made through it are what the invalidation tracker watches to refresh the LiveData readers.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one entity. Both insert and
   * insertNoSuspend use it, so they follow the same replace-on-conflict rule.
   */
  public final EntityInsertionAdapter<MiniStatementInfo> __insertionAdapterOfMiniStatementInfo;

  /**
   * Matches rows on boostRefNo alone; the other fields of the object passed in are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<MiniStatementInfo> __deletionAdapterOfMiniStatementInfo;

  /**
   * Reusable statement that clears the table; deleteAll takes it with acquire and must hand it
   * back with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement behind deleteByBoostRefNo; its one placeholder is bound again on every call
   * before it runs.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByBoostRefNo;

  /**
   * Wires every adapter and shared statement to the given database; each SQL string is compiled
   * when its statement is first acquired, not here.
   */
  public MiniStatementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiniStatementInfo = new EntityInsertionAdapter<MiniStatementInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on a unique or primary
        // key constraint replaces it instead of failing, so re-inserting a record with the same
        // key acts as an update.
        return "INSERT OR REPLACE INTO `mini_settlement_record_table` (`currencyType`,`amount`,`transactionStatus`,`transactionStatusLabel`,`outletId`,`remark`,`description`,`transactionDate`,`boostRefNo`,`transactionTypeName`,`outletName`,`posId`,`recipientAlias`,`invoiceNumber`,`recipientName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniStatementInfo value) {
        // The fifteen placeholders are bound in the order of the column list, 1 for currencyType
        // through 15 for recipientName. Adding or moving a column means changing that list, these
        // indices and the readers' constructor calls together. A null field becomes SQL NULL, not
        // an empty string.
        if (value.getCurrencyType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyType());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          // getAmount returns a boxed Double, so the null check above stops bindDouble from
          // unboxing null into a NullPointerException and stores NULL instead.
          stmt.bindDouble(2, value.getAmount());
        }
        if (value.getTransactionStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransactionStatus());
        }
        if (value.getTransactionStatusLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransactionStatusLabel());
        }
        if (value.getOutletId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutletId());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getTransactionDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTransactionDate());
        }
        if (value.getBoostRefNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBoostRefNo());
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
    this.__deletionAdapterOfMiniStatementInfo = new EntityDeletionOrUpdateAdapter<MiniStatementInfo>(__db) {
      @Override
      public String createQuery() {
        // Every row holding the object's boostRefNo is removed. If boostRefNo is null, NULL is
        // bound, and because a comparison with NULL is never true in SQL, nothing is removed.
        return "DELETE FROM `mini_settlement_record_table` WHERE `boostRefNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniStatementInfo value) {
        if (value.getBoostRefNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBoostRefNo());
        }
      }
    };
    // This statement has no placeholders, so deleteAll runs it without binding anything and
    // removes every row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mini_settlement_record_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBoostRefNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same condition as the deletion adapter, but it takes a bare string instead of an entity
        // and reports how many rows were removed.
        final String _query = "DELETE FROM mini_settlement_record_table WHERE boostRefNo = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MiniStatementInfo info, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert commit whole or not at all. endTransaction in
        // the finally block rolls back whenever setTransactionSuccessful was not reached, for
        // example when binding throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMiniStatementInfo.insert(info);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspend function returns when it has no result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final MiniStatementInfo info, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The delete runs inside its own transaction, so a failure in handle leaves the table
        // unchanged.
        __db.beginTransaction();
        try {
          __deletionAdapterOfMiniStatementInfo.handle(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after endTransaction
        // in the finally block, so it stays reserved for this call until the write is committed or
        // rolled back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of removed rows is discarded. On an empty table nothing is removed and the
          // transaction still commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByBoostRefNo(final String boostRefNo,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBoostRefNo.acquire();
        int _argIndex = 1;
        // The value is bound before the transaction begins. Because the statement is shared, index
        // 1 is rebound on every call, which overwrites the previous caller's value.
        if (boostRefNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, boostRefNo);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns an int, which is boxed into an Integer so it can be the
          // Callable's result and resume the caller's continuation.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released last, after the transaction ends, so the next caller can reuse the compiled
          // statement.
          __preparedStmtOfDeleteByBoostRefNo.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<MiniStatementInfo>> getAllMiniStatementByOutlet(final String outletId) {
    final String _sql = "SELECT * from mini_settlement_record_table WHERE outletId = ? ORDER BY transactionDate DESC";
    // Pooled query with room for one argument. It is bound once here and reused by every later run
    // of call(), so the outletId filter is fixed for the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null outletId binds NULL. Since outletId = NULL is never true in SQL, the list comes back
    // empty rather than listing rows that have no outlet.
    if (outletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletId);
    }
    // Only changes to mini_settlement_record_table trigger a refresh. The false flag means each
    // run is a plain read, not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mini_settlement_record_table"}, false, new Callable<List<MiniStatementInfo>>() {
      @Override
      public List<MiniStatementInfo> call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory first. Rows are read
        // straight from the cursor, and the finally block closes it even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from SELECT
          // *, so renaming a column in the table breaks this read.
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
          final int _cursorIndexOfTransactionStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatusLabel");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfBoostRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "boostRefNo");
          final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTypeName");
          final int _cursorIndexOfOutletName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletName");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfRecipientAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientAlias");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          // getCount sizes the list up front. An empty result still yields an empty list, never
          // null.
          final List<MiniStatementInfo> _result = new ArrayList<MiniStatementInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MiniStatementInfo _item;
            final String _tmpCurrencyType;
            // getString returns null for a NULL column, so absent text fields stay null in the
            // entity.
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpAmount;
            // Unlike getString, getDouble would turn a NULL amount into 0.0, so this check keeps a
            // stored NULL apart from a real amount of 0.0.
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
            final String _tmpBoostRefNo;
            _tmpBoostRefNo = _cursor.getString(_cursorIndexOfBoostRefNo);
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
            // Arguments follow the same fifteen-column order that the insertion adapter binds,
            // currencyType first and recipientName last.
            _item = new MiniStatementInfo(_tmpCurrencyType,_tmpAmount,_tmpTransactionStatus,_tmpTransactionStatusLabel,_tmpOutletId,_tmpRemark,_tmpDescription,_tmpTransactionDate,_tmpBoostRefNo,_tmpTransactionTypeName,_tmpOutletName,_tmpPosId,_tmpRecipientAlias,_tmpInvoiceNumber,_tmpRecipientName);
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

  @Override
  public LiveData<List<MiniStatementInfo>> getAllMiniStatementForOutlet(final String outletId,
      final String startDate, final String endDate) {
    // The dates are bound as strings. When transactionDate is stored as text, the range and the
    // ordering compare characters, so "B" lies between "A" and "C" but "10" sorts before "9". The
    // bounds must therefore use the same format as the stored values.
    final String _sql = "SELECT * from mini_settlement_record_table WHERE outletId = ? AND (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (outletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletId);
    }
    // Indices follow the placeholders from left to right: 1 is outletId, 2 is startDate and 3 is
    // endDate. A null date binds NULL, and BETWEEN with a NULL bound never matches, so the list
    // would be empty.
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
    // This LiveData refreshes on the same table changes as the other readers; only the bound range
    // differs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mini_settlement_record_table"}, false, new Callable<List<MiniStatementInfo>>() {
      @Override
      public List<MiniStatementInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
          final int _cursorIndexOfTransactionStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatusLabel");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfBoostRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "boostRefNo");
          final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTypeName");
          final int _cursorIndexOfOutletName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletName");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfRecipientAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientAlias");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          // The row mapping from here on matches getAllMiniStatementByOutlet column for column.
          final List<MiniStatementInfo> _result = new ArrayList<MiniStatementInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MiniStatementInfo _item;
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpAmount;
            // The same NULL check as above keeps a missing amount null rather than 0.0.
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
            final String _tmpBoostRefNo;
            _tmpBoostRefNo = _cursor.getString(_cursorIndexOfBoostRefNo);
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
            // Constructor order matches the insertion adapter's column order.
            _item = new MiniStatementInfo(_tmpCurrencyType,_tmpAmount,_tmpTransactionStatus,_tmpTransactionStatusLabel,_tmpOutletId,_tmpRemark,_tmpDescription,_tmpTransactionDate,_tmpBoostRefNo,_tmpTransactionTypeName,_tmpOutletName,_tmpPosId,_tmpRecipientAlias,_tmpInvoiceNumber,_tmpRecipientName);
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

  @Override
  public LiveData<List<MiniStatementInfo>> getAllMiniStatement() {
    final String _sql = "SELECT * from mini_settlement_record_table ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query again after any write in this class, including deleteAll, after which the
    // list is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mini_settlement_record_table"}, false, new Callable<List<MiniStatementInfo>>() {
      @Override
      public List<MiniStatementInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
          final int _cursorIndexOfTransactionStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatusLabel");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfBoostRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "boostRefNo");
          final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTypeName");
          final int _cursorIndexOfOutletName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletName");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfRecipientAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientAlias");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          // Even with no matching rows, the result is an empty list.
          final List<MiniStatementInfo> _result = new ArrayList<MiniStatementInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MiniStatementInfo _item;
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpAmount;
            // A NULL amount stays null here as well.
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
            final String _tmpBoostRefNo;
            _tmpBoostRefNo = _cursor.getString(_cursorIndexOfBoostRefNo);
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
            // The same fifteen arguments, in the insertion adapter's order.
            _item = new MiniStatementInfo(_tmpCurrencyType,_tmpAmount,_tmpTransactionStatus,_tmpTransactionStatusLabel,_tmpOutletId,_tmpRemark,_tmpDescription,_tmpTransactionDate,_tmpBoostRefNo,_tmpTransactionTypeName,_tmpOutletName,_tmpPosId,_tmpRecipientAlias,_tmpInvoiceNumber,_tmpRecipientName);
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

  @Override
  public LiveData<List<MiniStatementInfo>> getAllMiniStatementByStatus(final String status,
      final String outletId) {
    final String _sql = "SELECT * from mini_settlement_record_table WHERE transactionStatus = ? AND outletId = ? ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // Refreshes on any change to the table, even when the changed rows have a different status or
    // outlet.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mini_settlement_record_table"}, false, new Callable<List<MiniStatementInfo>>() {
      @Override
      public List<MiniStatementInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
          final int _cursorIndexOfTransactionStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatusLabel");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfBoostRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "boostRefNo");
          final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTypeName");
          final int _cursorIndexOfOutletName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletName");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfRecipientAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientAlias");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          // Presized list; it stays empty when no row has both the status and the outlet.
          final List<MiniStatementInfo> _result = new ArrayList<MiniStatementInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MiniStatementInfo _item;
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpAmount;
            // The NULL amount case is handled the same way as in the other readers.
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
            final String _tmpBoostRefNo;
            _tmpBoostRefNo = _cursor.getString(_cursorIndexOfBoostRefNo);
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
            // Constructor arguments follow the column order used for insertion.
            _item = new MiniStatementInfo(_tmpCurrencyType,_tmpAmount,_tmpTransactionStatus,_tmpTransactionStatusLabel,_tmpOutletId,_tmpRemark,_tmpDescription,_tmpTransactionDate,_tmpBoostRefNo,_tmpTransactionTypeName,_tmpOutletName,_tmpPosId,_tmpRecipientAlias,_tmpInvoiceNumber,_tmpRecipientName);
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

  @Override
  public DataSource.Factory<Integer, MiniStatementInfo> getAllMiniStatementWithDataSource(final String startDate,
      final String endDate) {
    // Filters on transactionDate only, across every outlet and status. Both ends are inclusive.
    final String _sql = "SELECT * from mini_settlement_record_table WHERE (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null startDate or endDate binds NULL, and BETWEEN then matches no row, so every page is
    // empty.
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
    // The factory holds no state beyond the captured _statement and table name. Each create() call
    // builds a fresh MiniStatementInfoMapper1 from them.
    return new DataSource.Factory<Integer, MiniStatementInfo>() {
      @Override
      public DataSource<Integer, MiniStatementInfo> create() {
        return new MiniStatementInfoMapper1(__db, _statement, false, "mini_settlement_record_table");
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, MiniStatementInfo> getAllMiniStatementByOutletWithDataSource(
      final String outletId, final String startDate, final String endDate) {
    final String _sql = "SELECT * from mini_settlement_record_table WHERE outletId = ? AND (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    // Three placeholders, so the pooled query is acquired with room for 3 arguments.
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
    return new DataSource.Factory<Integer, MiniStatementInfo>() {
      @Override
      public DataSource<Integer, MiniStatementInfo> create() {
        // MiniStatementInfoMapper3 receives the same database, flag and table name as the other
        // factories; only the bound query differs.
        return new MiniStatementInfoMapper3(__db, _statement, false, "mini_settlement_record_table");
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, MiniStatementInfo> getAllMiniStatementByStatusWithDataSource(
      final String status, final String startDate, final String endDate) {
    final String _sql = "SELECT * from mini_settlement_record_table WHERE transactionStatus = ? AND (transactionDate between ? AND ?) ORDER BY transactionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding order is 1 for status, 2 for startDate and 3 for endDate, matching the SQL from left
    // to right.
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
    return new DataSource.Factory<Integer, MiniStatementInfo>() {
      @Override
      public DataSource<Integer, MiniStatementInfo> create() {
        // MiniStatementInfoMapper2 receives this three-argument query bound to status and dates.
        return new MiniStatementInfoMapper2(__db, _statement, false, "mini_settlement_record_table");
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, MiniStatementInfo> getAllMiniStatementByOutletAndStatusWithDataSource(
      final String status, final String outletId, final String startDate, final String endDate) {
    final String _sql = "SELECT * from mini_settlement_record_table WHERE transactionStatus = ? AND (transactionDate between ? AND ?) AND outletId = ? ORDER BY transactionDate DESC";
    // Four placeholders, so the pooled query is acquired with room for 4 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    // outletId fills the last placeholder of the query
    _argIndex = 4;
    if (outletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, outletId);
    }
    return new DataSource.Factory<Integer, MiniStatementInfo>() {
      @Override
      public DataSource<Integer, MiniStatementInfo> create() {
        // MiniStatementInfoMapper4 receives the four-argument query; a null in any of the four
        // bindings leaves it with no rows.
        return new MiniStatementInfoMapper4(__db, _statement, false, "mini_settlement_record_table");
      }
    };
  }

  @Override
  public void insertNoSuspend(final MiniStatementInfo info) {
    // Throws when called from inside a suspending Room transaction, which keeps this blocking
    // transaction out of a coroutine one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiniStatementInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      // If the insert threw, this rolls the transaction back, and the exception still reaches the
      // caller.
      __db.endTransaction();
    }
  }
}
