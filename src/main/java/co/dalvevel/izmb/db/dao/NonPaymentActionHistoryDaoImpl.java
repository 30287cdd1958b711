/*
 * Writes, clears and pages through non-payment action history rows through Room. The constructor
 * builds the insert adapter and the shared delete statement once, against the passed database.
 * insert and deleteAll reuse them, each inside its own transaction. getHistory builds its SQL on
 * every call, because the IN list grows with actionTypes. It binds the filters in placeholder
 * order and maps each row back through the converters that insert used, newest id first.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.converters.DateConverter;
import co.dalvevel.izmb.db.converters.TransactionActionConverter;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of NonPaymentActionHistoryDao. Action type and status are stored by
 * name and saveDate as epoch milliseconds.
 */
public final class NonPaymentActionHistoryDaoImpl implements NonPaymentActionHistoryDao {
    private final RoomDatabase __db;

    /**
     * Turns one NonPaymentActionHistory into the bound INSERT. It is created once and reused by
     * every insert call.
     */
    private final EntityInsertionAdapter<NonPaymentActionHistory> __insertionAdapterOfNonPaymentActionHistory;

    /**
     * Pooled DELETE statement. deleteAll must acquire it before use and release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NonPaymentActionHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNonPaymentActionHistory = new EntityInsertionAdapter<NonPaymentActionHistory>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns a new row id. OR ABORT
                // makes a clash with an existing id throw instead of replacing the row. The
                // placeholder order must match the indices used in bind.
                return "INSERT OR ABORT INTO `NonPaymentActionHistory` (`id`,`actionType`,`saveDate`,`actionStatus`,`cif`,`source`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NonPaymentActionHistory value) {
                // id is a primitive and is always bound. A value of 0 becomes NULL through nullif.
                stmt.bindLong(1, value.getId());
                // The converter's string is bound, not the enum. If the converter returns null,
                // the column gets NULL.
                final String _tmp = TransactionActionConverter.actionTypeToString(value.getActionType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final Long _tmp_1 = DateConverter.dateToLong(value.getSaveDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final String _tmp_2 = TransactionActionConverter.actionStatusToString(value.getActionStatus());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                // cif and source are bound unchanged. A null value is written with bindNull, not
                // passed to bindString.
                if (value.getCif() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCif());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSource());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM NonPaymentActionHistory";
            }
        };
    }

    @Override
    public long insert(final NonPaymentActionHistory history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The result is the new row id. If the insert throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls the write back.
            long _result = __insertionAdapterOfNonPaymentActionHistory.insertAndReturnId(history);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Same filters as TransactionHistoryDaoImpl.getHistories: fromDate inclusive, toDate
     * exclusive, and rows whose cif is 'none' match any cif.
     */
    @Override
    public List<NonPaymentActionHistory> getHistory(final Long fromDate, final Long toDate, final String[] actionTypes,
            final String cif, final int offset, final int size) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM NonPaymentActionHistory WHERE ( actionType IN (");
        // actionTypes must be non-null, since its length is read here. Each entry gets one
        // placeholder, so the SQL text differs with the array length.
        final int _inputSize = actionTypes.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(" )) AND ( ? IS NULL OR saveDate >= ? ) AND ( ? IS NULL OR saveDate < ? )");
        _stringBuilder.append(" AND ( ? IS NULL OR cif = 'none' OR cif = ? ) ORDER BY id DESC LIMIT ? OFFSET ?");
        final String _sql = _stringBuilder.toString();
        // The argument count is one per action type plus 8: two each for fromDate, toDate and cif,
        // then LIMIT and OFFSET. For example, 3 action types give 11 arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8 + _inputSize);
        int _argIndex = 1;
        for (String _item : actionTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Each optional filter appears twice in the SQL, in the "? IS NULL" test and in the
        // comparison, so it is bound twice. A null value makes the test true, which switches that
        // filter off.
        for (int _i = 0; _i < 2; _i++) {
            if (fromDate == null) {
                _statement.bindNull(_argIndex++);
            } else {
                _statement.bindLong(_argIndex++, fromDate);
            }
        }
        for (int _i = 0; _i < 2; _i++) {
            if (toDate == null) {
                _statement.bindNull(_argIndex++);
            } else {
                _statement.bindLong(_argIndex++, toDate);
            }
        }
        for (int _i = 0; _i < 2; _i++) {
            if (cif == null) {
                _statement.bindNull(_argIndex++);
            } else {
                _statement.bindString(_argIndex++, cif);
            }
        }
        // LIMIT comes before OFFSET in the SQL, so size is bound before offset, the reverse of the
        // parameter order. For example, size 20 and offset 40 return rows 41 to 60 by descending
        // id.
        _statement.bindLong(_argIndex++, size);
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
            final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "actionStatus");
            final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final List<NonPaymentActionHistory> _result = new ArrayList<NonPaymentActionHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // isNull is checked first because getLong reads NULL as 0. A missing saveDate
                // reaches longToDate as null.
                final Long _tmpSaveDate = _cursor.isNull(_cursorIndexOfSaveDate) ? null : _cursor.getLong(_cursorIndexOfSaveDate);
                _result.add(new NonPaymentActionHistory(_cursor.getLong(_cursorIndexOfId),
                        TransactionActionConverter.toActionType(_cursor.getString(_cursorIndexOfActionType)),
                        DateConverter.longToDate(_tmpSaveDate),
                        TransactionActionConverter.toActionStatus(_cursor.getString(_cursorIndexOfActionStatus)),
                        _cursor.getString(_cursorIndexOfCif), _cursor.getString(_cursorIndexOfSource)));
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
