/*
 * Converts paged Room query rows into MiniStatementInfo objects for a LimitOffsetDataSource. The
 * superclass queries one LIMIT/OFFSET page at a time and passes that cursor to convertRows.
 * convertRows resolves fifteen column indexes once and reads each row in a fixed order into a new
 * object. Only amount has a null guard, and boostRefNo takes the ninth constructor slot.
 */
package app.settlement.cursor;

import android.database.Cursor;

import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class MiniStatementInfoMapper2 extends LimitOffsetDataSource<MiniStatementInfo> {
    /**
     * No logic of its own beyond LimitOffsetDataSource. The tables listed drive invalidation, and
     * inTransaction tells the superclass whether to use a transaction for its queries.
     */
    public MiniStatementInfoMapper2(RoomDatabase __db, RoomSQLiteQuery sqLiteQuery,
            boolean inTransaction, String... tables) {
        super(__db, sqLiteQuery, inTransaction, tables);
    }

    /**
     * Supplied one page's cursor by the superclass. It collects rows from the current cursor
     * position forward, keeping their order.
     */
    @Override
    public List<MiniStatementInfo> convertRows(Cursor cursor) {
        // Resolving indexes by name once keeps per-row reads cheap and independent of the SELECT's
        // column order. An absent column resolves to -1 rather than throwing.
        final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndex(cursor, "currencyType");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
        final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndex(cursor, "transactionStatus");
        final int _cursorIndexOfTransactionStatusLabel = CursorUtil.getColumnIndex(cursor, "transactionStatusLabel");
        final int _cursorIndexOfOutletId = CursorUtil.getColumnIndex(cursor, "outletId");
        final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(cursor, "remark");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
        final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndex(cursor, "transactionDate");
        final int _cursorIndexOfBoostRefNo = CursorUtil.getColumnIndex(cursor, "boostRefNo");
        final int _cursorIndexOfTransactionTypeName = CursorUtil.getColumnIndex(cursor, "transactionTypeName");
        final int _cursorIndexOfOutletName = CursorUtil.getColumnIndex(cursor, "outletName");
        final int _cursorIndexOfPosId = CursorUtil.getColumnIndex(cursor, "posId");
        final int _cursorIndexOfRecipientAlias = CursorUtil.getColumnIndex(cursor, "recipientAlias");
        final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndex(cursor, "invoiceNumber");
        final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndex(cursor, "recipientName");
        // Presized from getCount so the page fits without the ArrayList resizing.
        final List<MiniStatementInfo> _result = new ArrayList<MiniStatementInfo>(cursor.getCount());
        // The loop ends at the first false from moveToNext; an empty page never enters it.
        while(cursor.moveToNext()) {
            final String _tmpCurrencyType;
            // Text columns that are NULL come back as null from getString and are stored as null.
            _tmpCurrencyType = cursor.getString(_cursorIndexOfCurrencyType);
            // Guarded with isNull because SQLite reads NULL through getDouble as 0.0. A NULL
            // amount maps to null and a stored 15.0 maps to 15.0, so zero and missing stay
            // distinguishable.
            final Double _tmpAmount;
            if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
            } else {
                _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
            }
            final String _tmpTransactionStatus;
            _tmpTransactionStatus = cursor.getString(_cursorIndexOfTransactionStatus);
            final String _tmpTransactionStatusLabel;
            _tmpTransactionStatusLabel = cursor.getString(_cursorIndexOfTransactionStatusLabel);
            final String _tmpOutletId;
            _tmpOutletId = cursor.getString(_cursorIndexOfOutletId);
            final String _tmpRemark;
            _tmpRemark = cursor.getString(_cursorIndexOfRemark);
            final String _tmpDescription;
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            final String _tmpTransactionDate;
            _tmpTransactionDate = cursor.getString(_cursorIndexOfTransactionDate);
            final String _tmpBoostRefNo;
            _tmpBoostRefNo = cursor.getString(_cursorIndexOfBoostRefNo);
            final String _tmpTransactionTypeName;
            _tmpTransactionTypeName = cursor.getString(_cursorIndexOfTransactionTypeName);
            final String _tmpOutletName;
            _tmpOutletName = cursor.getString(_cursorIndexOfOutletName);
            final String _tmpPosId;
            _tmpPosId = cursor.getString(_cursorIndexOfPosId);
            final String _tmpRecipientAlias;
            _tmpRecipientAlias = cursor.getString(_cursorIndexOfRecipientAlias);
            final String _tmpInvoiceNumber;
            _tmpInvoiceNumber = cursor.getString(_cursorIndexOfInvoiceNumber);
            final String _tmpRecipientName;
            _tmpRecipientName = cursor.getString(_cursorIndexOfRecipientName);
            // The order must match the MiniStatementInfo constructor, where boostRefNo follows
            // transactionDate. All other arguments but amount are Strings, so a swap would compile
            // silently.
            _result.add(new MiniStatementInfo(_tmpCurrencyType,_tmpAmount,_tmpTransactionStatus,_tmpTransactionStatusLabel,_tmpOutletId,_tmpRemark,_tmpDescription,_tmpTransactionDate,_tmpBoostRefNo,_tmpTransactionTypeName,_tmpOutletName,_tmpPosId,_tmpRecipientAlias,_tmpInvoiceNumber,_tmpRecipientName));
        }
        return _result;
    }
}
