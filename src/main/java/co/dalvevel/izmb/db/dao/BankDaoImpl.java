/*
 * Maps Bank entities to and from the Bank table through Room's runtime helpers. The constructor
 * prepares one insertion adapter, and insert runs it inside a transaction. count, findById and
 * findBySwiftCode each acquire a pooled query, bind it and read the cursor. The two lookups share
 * __queryOne for the column mapping. Every query path closes its cursor and returns its statement
 * to the pool in a finally block, so an exception while reading still frees both.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.Bank;

/**
 * Room-style implementation of BankDao. Every method blocks, so callers run it off the main
 * thread.
 */
public final class BankDaoImpl implements BankDao {
    /**
     * The database that every query and transaction goes through; the insertion adapter built in
     * the constructor uses it too.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused by every insert; it holds the SQL and the order in which Bank fields
     * are bound.
     */
    private final EntityInsertionAdapter<Bank> __insertionAdapterOfBank;

    public BankDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBank = new EntityInsertionAdapter<Bank>(__db) {
            @Override
            public String createQuery() {
                // nullif writes an id of 0 as NULL instead of 0, while any other id is inserted as
                // given; OR ABORT makes a constraint conflict throw rather than skip or replace
                // the row.
                return "INSERT OR ABORT INTO `Bank` (`id`,`name`,`logo`,`color`,`swiftCode`,`depositPattern`,`minPaya`,`maxPaya`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bank value) {
                // Bind positions 1 to 8 must follow the column list in createQuery; moving a
                // column there without moving its bind here stores values in the wrong columns.
                stmt.bindLong(1, value.getId());
                // Each nullable object field is bound as NULL when absent rather than passed to
                // the binder; minPaya and maxPaya are primitives and are bound unconditionally.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, value.getLogo());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColor());
                }
                if (value.getSwiftCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSwiftCode());
                }
                if (value.getDepositPattern() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDepositPattern());
                }
                stmt.bindLong(7, value.getMinPaya());
                stmt.bindLong(8, value.getMaxPaya());
            }
        };
    }

    @Override
    public long insert(final Bank bank) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id; a conflict throws here, setTransactionSuccessful is skipped,
            // and endTransaction in the finally block rolls the insert back.
            long _result = __insertionAdapterOfBank.insertAndReturnId(bank);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM Bank";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row even for an empty table, so the 0 branch only covers a
            // cursor that has no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Bank findById(final long id) {
        final String _sql = "SELECT * FROM Bank WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        return __queryOne(_statement);
    }

    @Override
    public Bank findBySwiftCode(final String swiftCode) {
        final String _sql = "SELECT * FROM Bank WHERE swiftCode = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null code binds SQL NULL, and swiftCode = NULL is never true in SQL, so a null
        // argument finds nothing and the method returns null.
        if (swiftCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, swiftCode);
        }
        return __queryOne(_statement);
    }

    /**
     * Runs the bound query and reads its first row, or returns null when there is none. The
     * statement is released here.
     */
    private Bank __queryOne(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by column name, not position, so the column order of SELECT *
            // does not matter; if a column is not in the result, this throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfSwiftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "swiftCode");
            final int _cursorIndexOfDepositPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "depositPattern");
            final int _cursorIndexOfMinPaya = CursorUtil.getColumnIndexOrThrow(_cursor, "minPaya");
            final int _cursorIndexOfMaxPaya = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPaya");
            final Bank _result;
            if (_cursor.moveToFirst()) {
                // The constructor takes no id, so the row key is set on the next step; without it
                // the returned Bank would not carry its row id.
                _result = new Bank(_cursor.getString(_cursorIndexOfName), _cursor.getBlob(_cursorIndexOfLogo),
                        _cursor.getString(_cursorIndexOfColor), _cursor.getString(_cursorIndexOfSwiftCode),
                        _cursor.getString(_cursorIndexOfDepositPattern), _cursor.getLong(_cursorIndexOfMinPaya),
                        _cursor.getLong(_cursorIndexOfMaxPaya));
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released; the statement goes
            // back to Room's pool and must not be reused by the caller.
            _cursor.close();
            _statement.release();
        }
    }
}
