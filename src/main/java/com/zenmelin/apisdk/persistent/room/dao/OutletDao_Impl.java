/*
 * Stores and reads Outlet rows in the SQLite table outlet_table through Room, mapping eight fields
 * to the columns id, objectId, outletIdentifier, name, currencyType, walletValue,
 * totalTransactions and lastUpdated, in that order. The constructor builds the write adapters and
 * shared statements once, and the write methods reuse them, each inside its own transaction. Reads
 * come in three forms. LiveData queries rerun whenever outlet_table changes. Suspend queries run
 * once through CoroutinesRoom. Plain blocking calls run on the caller's thread. Every bind and
 * cursor read uses the same column order, so a change to one mapping must be mirrored in the
 * others.
 */
package com.zenmelin.apisdk.persistent.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zenmelin.apisdk.repository.data.remote.model.Outlet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OutletDao_Impl implements OutletDao {
  /**
   * The database that every adapter and statement below is tied to; it also opens transactions and
   * supplies the invalidation tracker behind the LiveData queries.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole Outlet rows; its parameter positions follow the column list in its query.
   */
  public final EntityInsertionAdapter<Outlet> __insertionAdapterOfOutlet;

  /**
   * Removes one row, matched only on the id of the Outlet it is given.
   */
  public final EntityDeletionOrUpdateAdapter<Outlet> __deletionAdapterOfOutlet;

  /**
   * Rewrites every column of the row whose id matches the given Outlet's id.
   */
  public final EntityDeletionOrUpdateAdapter<Outlet> __updateAdapterOfOutlet;

  /**
   * These three statements are compiled on first acquire and then reused; each acquire must be
   * paired with a release, or later calls cannot reuse the compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateWalletBalance;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPrimaryKey;

  public OutletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE drops a row that breaks a uniqueness or primary-key constraint without
    // raising an error, so insert never overwrites an existing row; changing a stored row goes
    // through update instead.
    this.__insertionAdapterOfOutlet = new EntityInsertionAdapter<Outlet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `outlet_table` (`id`,`objectId`,`outletIdentifier`,`name`,`currencyType`,`walletValue`,`totalTransactions`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds the eight fields to positions 1 to 8 in column order; each null boxed field becomes
      // SQL NULL instead of failing on unboxing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Outlet value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectId());
        }
        if (value.getOutletIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOutletIdentifier());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCurrencyType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyType());
        }
        if (value.getWalletValue() == null) {
          stmt.bindNull(6);
        } else {
          // walletValue is stored as a REAL, and totalTransactions is widened from Integer to long
          // for binding.
          stmt.bindDouble(6, value.getWalletValue());
        }
        if (value.getTotalTransactions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTotalTransactions());
        }
        if (value.getLastUpdated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastUpdated());
        }
      }
    };
    this.__deletionAdapterOfOutlet = new EntityDeletionOrUpdateAdapter<Outlet>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `outlet_table` WHERE `id` = ?";
      }

      // Only the id is bound. A null id binds NULL, and because id = NULL is never true in SQL,
      // the delete then removes nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Outlet value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOutlet = new EntityDeletionOrUpdateAdapter<Outlet>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a uniqueness constraint on another
        // row, that other row is removed instead of the update failing.
        return "UPDATE OR REPLACE `outlet_table` SET `id` = ?,`objectId` = ?,`outletIdentifier` = ?,`name` = ?,`currencyType` = ?,`walletValue` = ?,`totalTransactions` = ?,`lastUpdated` = ? WHERE `id` = ?";
      }

      // Binds nine positions: 1 to 8 are the new values, in the same order as the insert adapter,
      // and 9 is the id again for the WHERE clause. For example, an Outlet with id 7 binds 7 at
      // both 1 and 9, so the row keeps its key and only the other seven columns change.
      @Override
      public void bind(SupportSQLiteStatement stmt, Outlet value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectId());
        }
        if (value.getOutletIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOutletIdentifier());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCurrencyType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyType());
        }
        if (value.getWalletValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getWalletValue());
        }
        if (value.getTotalTransactions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTotalTransactions());
        }
        if (value.getLastUpdated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastUpdated());
        }
        // Position 9 repeats the id; a null id matches no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateWalletBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The name is written together with the balance and the count, so passing null for name
        // clears the stored name.
        final String _query = "UPDATE outlet_table SET walletValue = ?, totalTransactions = ?, name = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this empties the whole table.
        final String _query = "DELETE FROM outlet_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPrimaryKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM outlet_table WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the adapter call did not throw, so the
   * endTransaction in the finally block commits on success and rolls back on an exception.
   */
  @Override
  public void insert(final Outlet outlet) {
    // Throws if this blocking call is made from inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutlet.insert(outlet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMerchantOutlet(final Outlet outlet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns an affected-row count that is discarded here, so deleting an outlet that is
      // not stored passes silently.
      __deletionAdapterOfOutlet.handle(outlet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Outlet outlet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the row count is discarded; an Outlet whose id is not in the table leaves
      // the table unchanged.
      __updateAdapterOfOutlet.handle(outlet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWalletBalance(final Double walletValue, final Integer totalTransaction,
      final String name, final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; releasing it in the
    // finally block returns it for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWalletBalance.acquire();
    // A null walletValue or totalTransaction is stored as NULL and reads back as null rather than
    // 0, because the readers below check isNull.
    if (walletValue == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindDouble(1, walletValue);
    }
    if (totalTransaction == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, totalTransaction);
    }
    if (name == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, name);
    }
    // id is a primitive int, so it is always bound and never null.
    _stmt.bindLong(4, id);
    __db.beginTransaction();
    try {
      // For example, updateWalletBalance(150.5, 12, "Main", 3) sets walletValue to 150.5,
      // totalTransactions to 12 and name to "Main" on the row with id 3. The other columns keep
      // their values. If no row has id 3, the table is left as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWalletBalance.release(_stmt);
    }
  }

  @Override
  public void upsert(final Outlet outlet) {
    // Runs the interface's default upsert body inside one transaction and passes this DAO to it.
    // If that body calls back into insert or update, their transactions nest inside this one, and
    // they commit or roll back together.
    __db.beginTransaction();
    try {
      OutletDao.DefaultImpls.upsert(this, outlet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is taken and released on the thread
        // that actually runs the delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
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

  /**
   * Returns the count from executeUpdateDelete: the number of rows whose id equals the argument,
   * or 0 when there are none.
   */
  @Override
  public int deleteByPrimaryKey(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPrimaryKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPrimaryKey.release(_stmt);
    }
  }

  /**
   * The query is built once. The callable runs on first observation and again each time a write
   * invalidates outlet_table, and every run rereads the whole table. The false argument means the
   * read is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<Outlet>> getAllMerchantOutlet() {
    final String _sql = "SELECT * from outlet_table";
    // The 0 is the number of bind arguments. The statement must live as long as the LiveData,
    // because every rerun uses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"outlet_table"}, false, new Callable<List<Outlet>>() {
      @Override
      public List<Outlet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run rather than once per row;
          // getColumnIndexOrThrow throws if the result lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfOutletIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "outletIdentifier");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfWalletValue = CursorUtil.getColumnIndexOrThrow(_cursor, "walletValue");
          final int _cursorIndexOfTotalTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransactions");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          // The list is sized by the row count so it never needs to grow; an empty table gives an
          // empty list, not null.
          final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Outlet _item;
            final Integer _tmpId;
            // The boxed numeric columns need an isNull check because getInt and getDouble return 0
            // for NULL. Without it, a missing id or balance would read as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpObjectId;
            // getString returns null for a NULL column, so the string columns need no check.
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpOutletIdentifier;
            _tmpOutletIdentifier = _cursor.getString(_cursorIndexOfOutletIdentifier);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpWalletValue;
            if (_cursor.isNull(_cursorIndexOfWalletValue)) {
              _tmpWalletValue = null;
            } else {
              _tmpWalletValue = _cursor.getDouble(_cursorIndexOfWalletValue);
            }
            final Integer _tmpTotalTransactions;
            if (_cursor.isNull(_cursorIndexOfTotalTransactions)) {
              _tmpTotalTransactions = null;
            } else {
              _tmpTotalTransactions = _cursor.getInt(_cursorIndexOfTotalTransactions);
            }
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            // The constructor arguments follow the same column order as the binds.
            _item = new Outlet(_tmpId,_tmpObjectId,_tmpOutletIdentifier,_tmpName,_tmpCurrencyType,_tmpWalletValue,_tmpTotalTransactions,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each rerun needs the statement, so it is released only when this callable is garbage
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getMerchantOutletByLikeName(final String name) {
    // ?||'%' turns the argument into a prefix pattern. For example, "Caf" becomes "Caf%", which
    // matches "Cafe" and "Cafeteria" but not "Big Cafe". SQLite's LIKE ignores ASCII case by
    // default, so "caf" matches too. A null name makes the pattern NULL, which matches no row. A %
    // or _ inside name acts as a wildcard.
    final String _sql = "SELECT name from outlet_table WHERE name LIKE ?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"outlet_table"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // name is the only selected column, so it sits at index 0.
            _item = _cursor.getString(0);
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
  public LiveData<String> getMerchantOutletNameById(final int id) {
    final String _sql = "SELECT name from outlet_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"outlet_table"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read. When no row has the id, the LiveData emits null, for
          // example after that outlet is deleted.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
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
  public LiveData<Outlet> getMerchantOutletById(final int id) {
    final String _sql = "SELECT * from outlet_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"outlet_table"}, false, new Callable<Outlet>() {
      @Override
      public Outlet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfOutletIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "outletIdentifier");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfWalletValue = CursorUtil.getColumnIndexOrThrow(_cursor, "walletValue");
          final int _cursorIndexOfTotalTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransactions");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final Outlet _result;
          // Reads at most one row, and gives null when no row matches the id.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpOutletIdentifier;
            _tmpOutletIdentifier = _cursor.getString(_cursorIndexOfOutletIdentifier);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpWalletValue;
            if (_cursor.isNull(_cursorIndexOfWalletValue)) {
              _tmpWalletValue = null;
            } else {
              _tmpWalletValue = _cursor.getDouble(_cursorIndexOfWalletValue);
            }
            final Integer _tmpTotalTransactions;
            if (_cursor.isNull(_cursorIndexOfTotalTransactions)) {
              _tmpTotalTransactions = null;
            } else {
              _tmpTotalTransactions = _cursor.getInt(_cursorIndexOfTotalTransactions);
            }
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            _result = new Outlet(_tmpId,_tmpObjectId,_tmpOutletIdentifier,_tmpName,_tmpCurrencyType,_tmpWalletValue,_tmpTotalTransactions,_tmpLastUpdated);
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
  public LiveData<Outlet> getMerchantOutletByName(final String name) {
    // This is an exact, case-sensitive match. If several rows share the name, only the first one
    // the cursor returns is used, and with no ORDER BY the query does not fix which one that is. A
    // null name compares as id = NULL would and matches nothing, so the result is null.
    final String _sql = "SELECT * from outlet_table WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"outlet_table"}, false, new Callable<Outlet>() {
      @Override
      public Outlet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfOutletIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "outletIdentifier");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfWalletValue = CursorUtil.getColumnIndexOrThrow(_cursor, "walletValue");
          final int _cursorIndexOfTotalTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransactions");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final Outlet _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpOutletIdentifier;
            _tmpOutletIdentifier = _cursor.getString(_cursorIndexOfOutletIdentifier);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpWalletValue;
            if (_cursor.isNull(_cursorIndexOfWalletValue)) {
              _tmpWalletValue = null;
            } else {
              _tmpWalletValue = _cursor.getDouble(_cursorIndexOfWalletValue);
            }
            final Integer _tmpTotalTransactions;
            if (_cursor.isNull(_cursorIndexOfTotalTransactions)) {
              _tmpTotalTransactions = null;
            } else {
              _tmpTotalTransactions = _cursor.getInt(_cursorIndexOfTotalTransactions);
            }
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            _result = new Outlet(_tmpId,_tmpObjectId,_tmpOutletIdentifier,_tmpName,_tmpCurrencyType,_tmpWalletValue,_tmpTotalTransactions,_tmpLastUpdated);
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
  public Object getAllMerchantOutletNoLC(final Continuation<? super List<Outlet>> continuation) {
    final String _sql = "SELECT * from outlet_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a one-shot suspend read, not in a transaction. Nothing tracks later changes, so the
    // list is a snapshot taken at call time.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Outlet>>() {
      @Override
      public List<Outlet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfOutletIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "outletIdentifier");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfWalletValue = CursorUtil.getColumnIndexOrThrow(_cursor, "walletValue");
          final int _cursorIndexOfTotalTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransactions");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final List<Outlet> _result = new ArrayList<Outlet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Outlet _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpOutletIdentifier;
            _tmpOutletIdentifier = _cursor.getString(_cursorIndexOfOutletIdentifier);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            final Double _tmpWalletValue;
            if (_cursor.isNull(_cursorIndexOfWalletValue)) {
              _tmpWalletValue = null;
            } else {
              _tmpWalletValue = _cursor.getDouble(_cursorIndexOfWalletValue);
            }
            final Integer _tmpTotalTransactions;
            if (_cursor.isNull(_cursorIndexOfTotalTransactions)) {
              _tmpTotalTransactions = null;
            } else {
              _tmpTotalTransactions = _cursor.getInt(_cursorIndexOfTotalTransactions);
            }
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            _item = new Outlet(_tmpId,_tmpObjectId,_tmpOutletIdentifier,_tmpName,_tmpCurrencyType,_tmpWalletValue,_tmpTotalTransactions,_tmpLastUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here, unlike in the LiveData queries, because this callable
          // runs only once.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Runs synchronously on the caller's thread, with no transaction. It returns an Outlet whose
   * name is the only field set, with every other field null, or null when no row has the id.
   */
  @Override
  public Outlet getOutletNameByIdNoLc(final int id) {
    final String _sql = "SELECT name from outlet_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The check comes after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only name is selected, so it is the only column this lookup can find.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final Outlet _result;
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result = new Outlet(null, null, null, _tmpName, null, null,null, null);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
