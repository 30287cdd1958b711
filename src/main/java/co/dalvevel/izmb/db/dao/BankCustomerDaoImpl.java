/*
 * Room data-access code for the BankCustomer table. Writes go through one insertion adapter or two
 * shared update statements, each inside a transaction. Each read runs a query whose cursor
 * __readFirst turns into one BankCustomer or null. getCustomerLiveData re-runs its query whenever
 * the BankCustomer table changes; the other methods run on the calling thread and first call
 * assertNotSuspendingTransaction.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.converters.DateConverter;
import co.dalvevel.izmb.db.entity.BankCustomer;

import java.util.concurrent.Callable;

/**
 * Room-style implementation of BankCustomerDao. The current customer is the row with active = 1;
 * clear() logs every customer out by setting active to 0, keeping the rows that bank accounts
 * refer to.
 */
public final class BankCustomerDaoImpl implements BankCustomerDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BankCustomer> __insertionAdapterOfBankCustomer;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BankCustomerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE: saving a customer read earlier overwrites its row.
        this.__insertionAdapterOfBankCustomer = new EntityInsertionAdapter<BankCustomer>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, leaving it for the database to fill,
                // while any other id goes to that row and OR REPLACE overwrites it.
                return "INSERT OR REPLACE INTO `BankCustomer` (`id`,`bankId`,`customerName`,`token`,`encryptedToken`,`createDate`,`username`,`cif`,`active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BankCustomer value) {
                // Positions 1 to 9 must follow the column order listed in createQuery.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBankId());
                if (value.getCustomerName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCustomerName());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getToken());
                }
                if (value.getEncryptedToken() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEncryptedToken());
                }
                // createDate is stored as the Long that DateConverter gives; a null result binds
                // SQL NULL.
                final Long _tmp = DateConverter.dateToLong(value.getCreateDate());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUsername());
                }
                if (value.getCif() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCif());
                }
                // getCustomer filters on this value, so only a row saved with active 1 can come
                // back as the current customer.
                stmt.bindLong(9, value.getActive());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is changed while its token columns stay as they
                // were.
                return "UPDATE BankCustomer SET active = 0";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unlike clear, this removes the rows themselves.
                return "DELETE FROM BankCustomer";
            }
        };
    }

    @Override
    public void insertCustomer(final BankCustomer customer) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBankCustomer.insert(customer);
            // Without setTransactionSuccessful, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertAndGetId(final BankCustomer customer) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id that SQLite reports for the written row.
            long _result = __insertionAdapterOfBankCustomer.insertAndReturnId(customer);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public BankCustomer getCustomer() {
        // When several rows are active, the one with the highest id wins; when none is active the
        // result is null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BankCustomer WHERE active = 1 ORDER BY id DESC LIMIT 1", 0);
        __db.assertNotSuspendingTransaction();
        try {
            return __readFirst(DBUtil.query(__db, _statement, false, null));
        } finally {
            // Returns the pooled query object for reuse, after the cursor has already been read
            // and closed.
            _statement.release();
        }
    }

    @Override
    public LiveData<BankCustomer> getCustomerLiveData() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BankCustomer WHERE active = 1 ORDER BY id DESC LIMIT 1", 0);
        // The Callable re-runs whenever the BankCustomer table is invalidated while the LiveData
        // is observed; false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"BankCustomer"}, false, new Callable<BankCustomer>() {
            @Override
            public BankCustomer call() throws Exception {
                return __readFirst(DBUtil.query(__db, _statement, false, null));
            }

            // Every re-run reuses the statement, so it is released only when the Callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public BankCustomer findCustomer(final String customerKey) {
        // username is matched exactly; when several rows share it, no ORDER BY fixes which one
        // LIMIT 1 returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BankCustomer WHERE username = ? LIMIT 1", 1);
        if (customerKey == null) {
            // username = NULL is never true in SQL, so findCustomer(null) returns null.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, customerKey);
        }
        __db.assertNotSuspendingTransaction();
        try {
            return __readFirst(DBUtil.query(__db, _statement, false, null));
        } finally {
            _statement.release();
        }
    }

    @Override
    public void clear() {
        __execute(__preparedStmtOfClear);
    }

    @Override
    public void deleteAll() {
        __execute(__preparedStmtOfDeleteAll);
    }

    /**
     * Shared by clear and deleteAll: acquires the pooled statement, runs it in a transaction, and
     * hands it back to its pool only after the transaction has ended.
     */
    private void __execute(final SharedSQLiteStatement _preparedStmt) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            _preparedStmt.release(_stmt);
        }
    }

    /**
     * Reads the first row of the cursor, or null when it is empty, and closes the cursor.
     */
    private static BankCustomer __readFirst(final Cursor _cursor) {
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfEncryptedToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedToken");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final BankCustomer _result;
            if (_cursor.moveToFirst()) {
                // isNull is checked first, so a NULL date reaches DateConverter as a null Long
                // rather than a number.
                final Long _tmp = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getLong(_cursorIndexOfCreateDate);
                _result = new BankCustomer(_cursor.getLong(_cursorIndexOfBankId), _cursor.getString(_cursorIndexOfCustomerName),
                        _cursor.getString(_cursorIndexOfToken), _cursor.getString(_cursorIndexOfEncryptedToken),
                        DateConverter.longToDate(_tmp), _cursor.getString(_cursorIndexOfUsername),
                        _cursor.getString(_cursorIndexOfCif), _cursor.getInt(_cursorIndexOfActive));
                // id is not a constructor argument, so it is set after construction.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The finally block closes the cursor even when a column lookup throws.
            _cursor.close();
        }
    }
}
