/*
 * Stores and reads per-bank operation limits in the BankOperation table using Room's runtime
 * helpers. The constructor builds one insertion adapter and one reusable DELETE statement. The
 * insert adapter and both queries turn the operation into its stored string through
 * OperationConverter, the queries by way of __bindOperation, so reads match what writes stored.
 * findByOperation maps whole rows, while findSwiftCodesByOperation reads only the swiftCode
 * column. Writes run inside a transaction, and every method frees its cursors and statements in
 * finally blocks.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.converters.OperationConverter;
import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.model.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of BankOperationDao. The operation column holds the Operation name.
 */
public final class BankOperationDaoImpl implements BankOperationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BankOperation> __insertionAdapterOfBankOperation;

    /**
     * A compiled statement that Room hands out for reuse; deleteAll acquires it and must release
     * it after each run.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BankOperationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBankOperation = new EntityInsertionAdapter<BankOperation>(__db) {
            @Override
            public String createQuery() {
                // nullif writes an id of 0 as NULL and other ids as given; OR ABORT makes a
                // conflicting row throw instead of being skipped or replaced.
                return "INSERT OR ABORT INTO `BankOperation` (`id`,`swiftCode`,`operation`,`min`,`max`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BankOperation value) {
                stmt.bindLong(1, value.getId());
                if (value.getSwiftCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSwiftCode());
                }
                // The enum goes through the same converter the queries use, so a stored value can
                // later be matched by findByOperation; a null result is bound as NULL.
                final String _tmp = OperationConverter.operationToString(value.getOperation());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, value.getMin());
                stmt.bindLong(5, value.getMax());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BankOperation";
            }
        };
    }

    @Override
    public void insert(final BankOperation operation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike BankDaoImpl.insert, the row id is not returned; a conflict throws, and
            // endTransaction rolls the insert back.
            __insertionAdapterOfBankOperation.insert(operation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the shared
            // statement is free for the next call.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<BankOperation> findByOperation(final Operation operation) {
        // Without ORDER BY, rows come back in whatever order SQLite reads them; an operation with
        // no rows gives an empty list, never null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BankOperation WHERE operation = ?", 1);
        __bindOperation(_statement, operation);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSwiftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "swiftCode");
            final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
            final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
            final List<BankOperation> _result = new ArrayList<BankOperation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The id is not a constructor argument, so it is set on the next step;
                // stringToOperation turns the stored text back into the enum.
                final BankOperation _item = new BankOperation(_cursor.getString(_cursorIndexOfSwiftCode),
                        OperationConverter.stringToOperation(_cursor.getString(_cursorIndexOfOperation)),
                        _cursor.getLong(_cursorIndexOfMin), _cursor.getLong(_cursorIndexOfMax));
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> findSwiftCodesByOperation(final Operation operation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT swiftCode FROM BankOperation WHERE operation = ?", 1);
        __bindOperation(_statement, operation);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only one column is selected, so it is read at index 0. There is no DISTINCT, so two
            // rows with the same swift code give two entries, and a NULL code stays null in the
            // list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A null operation, or one the converter maps to null, binds SQL NULL; operation = NULL
     * matches no row, so both finders then return an empty list.
     */
    private static void __bindOperation(final RoomSQLiteQuery _statement, final Operation operation) {
        final String _tmp = OperationConverter.operationToString(operation);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
    }
}
