/*
 * Stores and reads merchant data in the SQLite table merchant_info_table, turning MerchantInfo
 * objects into positional statement parameters and cursor rows back into MerchantInfo objects.
 * Whole-row writes go through two binding adapters, while the single-column updates and the delete
 * reuse shared compiled statements that are acquired, bound, run inside a transaction and then
 * released. Reads run SELECT * and fill one MerchantInfo from the first row, either as LiveData
 * that re-queries when the table changes or as a one-shot coroutine call. None of the seven shared
 * statements has a WHERE clause, so each one touches every row in the table.
 */
package com.zenmelin.apisdk.persistent.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one database plus the adapters and statements built once in the constructor and kept for
 * the life of the instance. Most blocking methods start with assertNotSuspendingTransaction, which
 * makes Room throw if the call comes from a coroutine context inherited from a suspending
 * transaction but is not on that transaction's thread.
 */
@SuppressWarnings("unchecked")
public final class MerchantInfoDao_Impl implements MerchantInfoDao {
  /**
   * Runs every statement, query and transaction here, and supplies the invalidation tracker that
   * getMerchantInfo uses to re-run its query.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole MerchantInfo as a new row. Bound positions 1 to 20 follow the column order in
   * its INSERT.
   */
  public final EntityInsertionAdapter<MerchantInfo> __insertionAdapterOfMerchantInfo;

  /**
   * Rewrites all twenty columns of the row whose userId equals the object's own userId.
   */
  public final EntityDeletionOrUpdateAdapter<MerchantInfo> __updateAdapterOfMerchantInfo;

  /**
   * Like the other shared statements, it holds one compiled statement: acquire hands it out and
   * release returns it for the next call.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstName;

  /**
   * Used only by updateLastName.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastName;

  /**
   * Used only by updateEmail.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateEmail;

  /**
   * Used only by updateMerchantPhoneNumber, and writes the phoneNo column.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMerchantPhoneNumber;

  /**
   * Writes walletValue alone. The next statement writes it together with two other columns.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateTotalWalletBalance;

  /**
   * Writes three columns in one statement, so the three values change together or not at all.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateTotalWalletBalanceMerchantInfo;

  /**
   * Empties the table. Used by deleteAll.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only supplies SQL text through each createQuery here. Room compiles a statement the first time
   * it is acquired, so building the DAO does not touch the database.
   */
  public MerchantInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMerchantInfo = new EntityInsertionAdapter<MerchantInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip silently a row that would break a unique or primary-key
        // constraint, keeping the stored row as it was. So this adapter never overwrites data, and
        // changing an existing row has to go through update.
        return "INSERT OR IGNORE INTO `merchant_info_table` (`sessionToken`,`email`,`userId`,`firstName`,`lastName`,`phoneNo`,`merchantCategory`,`merchantProfileId`,`objectId`,`merchantIdentifier`,`merchantCategoryName`,`merchantProfileName`,`currencyType`,`walletValue`,`walletLimit`,`totalTransactions`,`lastUpdated`,`viewAllOutlet`,`receivedPayment`,`voidPayment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MerchantInfo value) {
        if (value.getSessionToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionToken());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer is widened to long for bindLong. For example, userId 42 is bound as 42L.
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNo());
        }
        if (value.getMerchantCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMerchantCategory());
        }
        if (value.getMerchantProfileId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMerchantProfileId());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getObjectId());
        }
        if (value.getMerchantIdentifier() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMerchantIdentifier());
        }
        if (value.getMerchantCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMerchantCategoryName());
        }
        if (value.getMerchantProfileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMerchantProfileName());
        }
        if (value.getCurrencyType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrencyType());
        }
        if (value.getWalletValue() == null) {
          stmt.bindNull(14);
        } else {
          // A Double wallet value goes through bindDouble and is stored as a REAL. For example,
          // 150.5 is stored as 150.5.
          stmt.bindDouble(14, value.getWalletValue());
        }
        if (value.getWalletLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getWalletLimit());
        }
        if (value.getTotalTransactions() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTotalTransactions());
        }
        if (value.getLastUpdated() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastUpdated());
        }
        // SQLite has no boolean type, so the value is stored as an integer: true becomes 1, false
        // becomes 0, and null stays NULL. That keeps three distinct stored states.
        final Integer _tmp;
        if (value.getViewAllOutlet() == null) {
          _tmp = null;
        } else {
          _tmp = value.getViewAllOutlet() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        // Same three-state encoding for receivedPayment at position 19.
        final Integer _tmp_1;
        if (value.getReceivedPayment() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getReceivedPayment() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
        // Same three-state encoding for voidPayment at position 20.
        final Integer _tmp_2;
        if (value.getVoidPayment() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getVoidPayment() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfMerchantInfo = new EntityDeletionOrUpdateAdapter<MerchantInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a unique constraint held by another
        // row, SQLite deletes that other row and finishes the update instead of failing. The WHERE
        // clause matches on userId, which is bound a second time at position 21, after the twenty
        // SET values.
        return "UPDATE OR REPLACE `merchant_info_table` SET `sessionToken` = ?,`email` = ?,`userId` = ?,`firstName` = ?,`lastName` = ?,`phoneNo` = ?,`merchantCategory` = ?,`merchantProfileId` = ?,`objectId` = ?,`merchantIdentifier` = ?,`merchantCategoryName` = ?,`merchantProfileName` = ?,`currencyType` = ?,`walletValue` = ?,`walletLimit` = ?,`totalTransactions` = ?,`lastUpdated` = ?,`viewAllOutlet` = ?,`receivedPayment` = ?,`voidPayment` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MerchantInfo value) {
        if (value.getSessionToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionToken());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNo());
        }
        if (value.getMerchantCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMerchantCategory());
        }
        if (value.getMerchantProfileId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMerchantProfileId());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getObjectId());
        }
        if (value.getMerchantIdentifier() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMerchantIdentifier());
        }
        if (value.getMerchantCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMerchantCategoryName());
        }
        if (value.getMerchantProfileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMerchantProfileName());
        }
        if (value.getCurrencyType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrencyType());
        }
        if (value.getWalletValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getWalletValue());
        }
        if (value.getWalletLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getWalletLimit());
        }
        if (value.getTotalTransactions() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTotalTransactions());
        }
        if (value.getLastUpdated() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastUpdated());
        }
        final Integer _tmp;
        if (value.getViewAllOutlet() == null) {
          _tmp = null;
        } else {
          _tmp = value.getViewAllOutlet() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Integer _tmp_1;
        if (value.getReceivedPayment() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getReceivedPayment() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getVoidPayment() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getVoidPayment() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        // Same userId as position 3, so the matched row keeps its key. A null userId binds NULL,
        // and because `userId = NULL` is never true in SQL, the update then matches no row.
        if (value.getUserId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getUserId());
        }
      }
    };
    // With no WHERE clause, running this statement gives every row in the table the same
    // firstName.
    this.__preparedStmtOfUpdateFirstName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE merchant_info_table SET firstName = ?";
        return _query;
      }
    };
    // Same single-placeholder, all-rows form, for lastName.
    this.__preparedStmtOfUpdateLastName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE merchant_info_table SET lastName = ?";
        return _query;
      }
    };
    // Same single-placeholder, all-rows form, for email.
    this.__preparedStmtOfUpdateEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE merchant_info_table SET email = ?";
        return _query;
      }
    };
    // Same single-placeholder, all-rows form, for phoneNo.
    this.__preparedStmtOfUpdateMerchantPhoneNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE merchant_info_table SET phoneNo = ?";
        return _query;
      }
    };
    // Sets walletValue on every row and leaves totalTransactions and walletLimit unchanged.
    this.__preparedStmtOfUpdateTotalWalletBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE merchant_info_table SET walletValue = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalWalletBalanceMerchantInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 stand for walletValue, totalTransactions and walletLimit, in that
        // order. The method that binds them must keep the same order.
        final String _query = "UPDATE merchant_info_table SET walletValue = ?, totalTransactions = ?,walletLimit = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM merchant_info_table";
        return _query;
      }
    };
  }

  @Override
  public void insertMerchantInfo(final MerchantInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMerchantInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MerchantInfo merchantInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMerchantInfo.handle(merchantInfo);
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
        // The statement is acquired before the transaction starts so the finally block always has
        // one to release. It is released only after endTransaction, so the shared statement goes
        // back to the pool once the transaction is closed.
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

  @Override
  public void updateFirstName(final String firstName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstName.acquire();
    int _argIndex = 1;
    if (firstName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next call reuse the compiled statement instead of
      // preparing it again.
      __preparedStmtOfUpdateFirstName.release(_stmt);
    }
  }

  @Override
  public void updateLastName(final String lastName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastName.acquire();
    int _argIndex = 1;
    if (lastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastName.release(_stmt);
    }
  }

  @Override
  public void updateEmail(final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmail.acquire();
    int _argIndex = 1;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEmail.release(_stmt);
    }
  }

  @Override
  public void updateMerchantPhoneNumber(final String phoneNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMerchantPhoneNumber.acquire();
    int _argIndex = 1;
    if (phoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMerchantPhoneNumber.release(_stmt);
    }
  }

  @Override
  public void upsert(final MerchantInfo merchantInfo) {
    __db.beginTransaction();
    try {
      MerchantInfoDao.DefaultImpls.upsert(MerchantInfoDao_Impl.this, merchantInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MerchantInfo> getMerchantInfo() {
    final String _sql = "SELECT * from merchant_info_table";
    // The query object is created once and shared by every re-run of the callable, which is why it
    // is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"merchant_info_table"}, false, new Callable<MerchantInfo>() {
      @Override
      public MerchantInfo call() throws Exception {
        // Runs the query with no cancellation signal. maybeCopy is false, so the cursor returned
        // by the database is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the physical column order does
          // not matter. If a column is missing, getColumnIndexOrThrow throws instead of letting
          // the code read the wrong field.
          final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionToken");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
          final int _cursorIndexOfMerchantCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantCategory");
          final int _cursorIndexOfMerchantProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantProfileId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfMerchantIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantIdentifier");
          final int _cursorIndexOfMerchantCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantCategoryName");
          final int _cursorIndexOfMerchantProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantProfileName");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfWalletValue = CursorUtil.getColumnIndexOrThrow(_cursor, "walletValue");
          final int _cursorIndexOfWalletLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "walletLimit");
          final int _cursorIndexOfTotalTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransactions");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfViewAllOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "viewAllOutlet");
          final int _cursorIndexOfReceivedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedPayment");
          final int _cursorIndexOfVoidPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "voidPayment");
          final MerchantInfo _result;
          // Only the first row is read. With several rows and no ORDER BY, SQLite decides which
          // row comes first. An empty table yields null, which observers receive as the current
          // value.
          if(_cursor.moveToFirst()) {
            _result = new MerchantInfo();
            final String _tmpSessionToken;
            // getString returns null for a NULL column, so text fields need no isNull check.
            _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
            _result.setSessionToken(_tmpSessionToken);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final Integer _tmpUserId;
            // Numeric columns are checked with isNull first because getInt would read NULL as 0,
            // losing the difference between an unset value and zero.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.setLastName(_tmpLastName);
            final String _tmpPhoneNo;
            _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            _result.setPhoneNo(_tmpPhoneNo);
            final Integer _tmpMerchantCategory;
            if (_cursor.isNull(_cursorIndexOfMerchantCategory)) {
              _tmpMerchantCategory = null;
            } else {
              _tmpMerchantCategory = _cursor.getInt(_cursorIndexOfMerchantCategory);
            }
            _result.setMerchantCategory(_tmpMerchantCategory);
            final Integer _tmpMerchantProfileId;
            if (_cursor.isNull(_cursorIndexOfMerchantProfileId)) {
              _tmpMerchantProfileId = null;
            } else {
              _tmpMerchantProfileId = _cursor.getInt(_cursorIndexOfMerchantProfileId);
            }
            _result.setMerchantProfileId(_tmpMerchantProfileId);
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            _result.setObjectId(_tmpObjectId);
            final String _tmpMerchantIdentifier;
            _tmpMerchantIdentifier = _cursor.getString(_cursorIndexOfMerchantIdentifier);
            _result.setMerchantIdentifier(_tmpMerchantIdentifier);
            final String _tmpMerchantCategoryName;
            _tmpMerchantCategoryName = _cursor.getString(_cursorIndexOfMerchantCategoryName);
            _result.setMerchantCategoryName(_tmpMerchantCategoryName);
            final String _tmpMerchantProfileName;
            _tmpMerchantProfileName = _cursor.getString(_cursorIndexOfMerchantProfileName);
            _result.setMerchantProfileName(_tmpMerchantProfileName);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            _result.setCurrencyType(_tmpCurrencyType);
            final Double _tmpWalletValue;
            if (_cursor.isNull(_cursorIndexOfWalletValue)) {
              _tmpWalletValue = null;
            } else {
              // Same null check for REAL columns: without it, getDouble would turn a NULL wallet
              // value into 0.0.
              _tmpWalletValue = _cursor.getDouble(_cursorIndexOfWalletValue);
            }
            _result.setWalletValue(_tmpWalletValue);
            final Double _tmpWalletLimit;
            if (_cursor.isNull(_cursorIndexOfWalletLimit)) {
              _tmpWalletLimit = null;
            } else {
              _tmpWalletLimit = _cursor.getDouble(_cursorIndexOfWalletLimit);
            }
            _result.setWalletLimit(_tmpWalletLimit);
            final Integer _tmpTotalTransactions;
            if (_cursor.isNull(_cursorIndexOfTotalTransactions)) {
              _tmpTotalTransactions = null;
            } else {
              _tmpTotalTransactions = _cursor.getInt(_cursorIndexOfTotalTransactions);
            }
            _result.setTotalTransactions(_tmpTotalTransactions);
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            _result.setLastUpdated(_tmpLastUpdated);
            final Boolean _tmpViewAllOutlet;
            final Integer _tmp;
            // Reverses the bind encoding: NULL stays null, 0 becomes false and any other number
            // becomes true. For example, a stored 2 reads as true.
            if (_cursor.isNull(_cursorIndexOfViewAllOutlet)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfViewAllOutlet);
            }
            _tmpViewAllOutlet = _tmp == null ? null : _tmp != 0;
            _result.setViewAllOutlet(_tmpViewAllOutlet);
            final Boolean _tmpReceivedPayment;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceivedPayment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfReceivedPayment);
            }
            _tmpReceivedPayment = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setReceivedPayment(_tmpReceivedPayment);
            final Boolean _tmpVoidPayment;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVoidPayment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVoidPayment);
            }
            _tmpVoidPayment = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setVoidPayment(_tmpVoidPayment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if a getter throws. The query object stays
          // open for the next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared query is released only when the callable is finalized, because it has to
        // survive every re-run.
        _statement.release();
      }
    });
  }

  @Override
  public Object getMerchantInfoWithoutLiveData(final Continuation<? super MerchantInfo> continuation) {
    final String _sql = "SELECT * from merchant_info_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<MerchantInfo>() {
      @Override
      public MerchantInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionToken");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
          final int _cursorIndexOfMerchantCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantCategory");
          final int _cursorIndexOfMerchantProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantProfileId");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfMerchantIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantIdentifier");
          final int _cursorIndexOfMerchantCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantCategoryName");
          final int _cursorIndexOfMerchantProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantProfileName");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyType");
          final int _cursorIndexOfWalletValue = CursorUtil.getColumnIndexOrThrow(_cursor, "walletValue");
          final int _cursorIndexOfWalletLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "walletLimit");
          final int _cursorIndexOfTotalTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTransactions");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfViewAllOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "viewAllOutlet");
          final int _cursorIndexOfReceivedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedPayment");
          final int _cursorIndexOfVoidPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "voidPayment");
          final MerchantInfo _result;
          // As in getMerchantInfo: only the first row is used, and no row gives null rather than
          // an exception.
          if(_cursor.moveToFirst()) {
            _result = new MerchantInfo();
            final String _tmpSessionToken;
            _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
            _result.setSessionToken(_tmpSessionToken);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.setLastName(_tmpLastName);
            final String _tmpPhoneNo;
            _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            _result.setPhoneNo(_tmpPhoneNo);
            final Integer _tmpMerchantCategory;
            if (_cursor.isNull(_cursorIndexOfMerchantCategory)) {
              _tmpMerchantCategory = null;
            } else {
              _tmpMerchantCategory = _cursor.getInt(_cursorIndexOfMerchantCategory);
            }
            _result.setMerchantCategory(_tmpMerchantCategory);
            final Integer _tmpMerchantProfileId;
            if (_cursor.isNull(_cursorIndexOfMerchantProfileId)) {
              _tmpMerchantProfileId = null;
            } else {
              _tmpMerchantProfileId = _cursor.getInt(_cursorIndexOfMerchantProfileId);
            }
            _result.setMerchantProfileId(_tmpMerchantProfileId);
            final String _tmpObjectId;
            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
            _result.setObjectId(_tmpObjectId);
            final String _tmpMerchantIdentifier;
            _tmpMerchantIdentifier = _cursor.getString(_cursorIndexOfMerchantIdentifier);
            _result.setMerchantIdentifier(_tmpMerchantIdentifier);
            final String _tmpMerchantCategoryName;
            _tmpMerchantCategoryName = _cursor.getString(_cursorIndexOfMerchantCategoryName);
            _result.setMerchantCategoryName(_tmpMerchantCategoryName);
            final String _tmpMerchantProfileName;
            _tmpMerchantProfileName = _cursor.getString(_cursorIndexOfMerchantProfileName);
            _result.setMerchantProfileName(_tmpMerchantProfileName);
            final String _tmpCurrencyType;
            _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            _result.setCurrencyType(_tmpCurrencyType);
            final Double _tmpWalletValue;
            if (_cursor.isNull(_cursorIndexOfWalletValue)) {
              _tmpWalletValue = null;
            } else {
              _tmpWalletValue = _cursor.getDouble(_cursorIndexOfWalletValue);
            }
            _result.setWalletValue(_tmpWalletValue);
            final Double _tmpWalletLimit;
            if (_cursor.isNull(_cursorIndexOfWalletLimit)) {
              _tmpWalletLimit = null;
            } else {
              _tmpWalletLimit = _cursor.getDouble(_cursorIndexOfWalletLimit);
            }
            _result.setWalletLimit(_tmpWalletLimit);
            final Integer _tmpTotalTransactions;
            if (_cursor.isNull(_cursorIndexOfTotalTransactions)) {
              _tmpTotalTransactions = null;
            } else {
              _tmpTotalTransactions = _cursor.getInt(_cursorIndexOfTotalTransactions);
            }
            _result.setTotalTransactions(_tmpTotalTransactions);
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            _result.setLastUpdated(_tmpLastUpdated);
            final Boolean _tmpViewAllOutlet;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfViewAllOutlet)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfViewAllOutlet);
            }
            _tmpViewAllOutlet = _tmp == null ? null : _tmp != 0;
            _result.setViewAllOutlet(_tmpViewAllOutlet);
            final Boolean _tmpReceivedPayment;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceivedPayment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfReceivedPayment);
            }
            _tmpReceivedPayment = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setReceivedPayment(_tmpReceivedPayment);
            final Boolean _tmpVoidPayment;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVoidPayment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVoidPayment);
            }
            _tmpVoidPayment = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setVoidPayment(_tmpVoidPayment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after this single run, unlike the LiveData read, because this query object is
          // never run again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public double getWalletLimit() {
    final String _sql = "SELECT walletLimit from merchant_info_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        // Index 0 works because the SELECT lists only walletLimit.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateTotalWalletBalance(final Double walletValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalWalletBalance.acquire();
    int _argIndex = 1;
    if (walletValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, walletValue);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotalWalletBalance.release(_stmt);
    }
  }

  @Override
  public void updateTotalWalletBalanceMerchantInfo(final Double walletValue,
      final Integer totalTransctions, final Double walletLimit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalWalletBalanceMerchantInfo.acquire();
    int _argIndex = 1;
    if (walletValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, walletValue);
    }
    // The argument index is set explicitly for each placeholder. Binding in a different order
    // would store values in the wrong columns without any error, because SQLite accepts any type
    // in these columns.
    _argIndex = 2;
    if (totalTransctions == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The transaction count is an Integer, widened to long for bindLong. For example, 7 binds as
      // 7L.
      _stmt.bindLong(_argIndex, totalTransctions);
    }
    _argIndex = 3;
    if (walletLimit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindDouble(_argIndex, walletLimit);
    }
    // As in the other updates, a throw from executeUpdateDelete skips setTransactionSuccessful, so
    // endTransaction rolls back and all three columns keep their old values.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotalWalletBalanceMerchantInfo.release(_stmt);
    }
  }
}
