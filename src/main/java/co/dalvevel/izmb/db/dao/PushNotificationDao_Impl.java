/*
 * Stores push notification records in the PushNotification table and reads back the newest one,
 * which is the row with the highest id. The constructor prepares an insert adapter, an update
 * adapter and a shared delete-all statement once. insert, update and clear each run one of these
 * in its own transaction, and the work is rolled back if the statement throws. findLatest returns
 * the full newest row synchronously, while observeNextCall returns LiveData that rereads only that
 * row's nextCall whenever the table changes.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalvevel.izmb.db.entity.PushNotification;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class PushNotificationDao_Impl implements PushNotificationDao {
    /**
     * Supplies the transactions, the queries and the invalidation tracker for every method below.
     */
    private final RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<PushNotification> insertionAdapter;

    /**
     * Prepared UPDATE reused by update(); it matches the target row by id.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<PushNotification> updateAdapter;

    /**
     * Prepared DELETE of all rows, reused by clear() through acquire and release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public PushNotificationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<PushNotification>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so the database supplies the key. OR
                // ABORT raises an exception on a constraint conflict, such as an id that already
                // exists.
                return "INSERT OR ABORT INTO `PushNotification` (`id`,`userId`,`token`,`fullName`,`username`,`password`,`mobile`,`nextCall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmnt, PushNotification value) {
                stmnt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmnt.bindNull(2);
                } else {
                    stmnt.bindString(2, value.getUserId());
                }
                if (value.getToken() == null) {
                    stmnt.bindNull(3);
                } else {
                    stmnt.bindString(3, value.getToken());
                }
                if (value.getFullName() == null) {
                    stmnt.bindNull(4);
                } else {
                    stmnt.bindString(4, value.getFullName());
                }
                if (value.getUsername() == null) {
                    stmnt.bindNull(5);
                } else {
                    stmnt.bindString(5, value.getUsername());
                }
                if (value.getPassword() == null) {
                    stmnt.bindNull(6);
                } else {
                    stmnt.bindString(6, value.getPassword());
                }
                if (value.getMobile() == null) {
                    stmnt.bindNull(7);
                } else {
                    stmnt.bindString(7, value.getMobile());
                }
                // nextCall is bound directly as a long with no null check, unlike the six string
                // fields before it.
                stmnt.bindLong(8, value.getNextCall());
            }
        };
        // The delete adapter is built but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<PushNotification>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PushNotification` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmnt, PushNotification value) {
                stmnt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PushNotification>(database) {
            @Override
            public String createQuery() {
                // Takes nine placeholders: the eight SET values in column order, then the id for
                // the WHERE clause. An object whose id matches no row changes nothing and raises
                // no error.
                return "UPDATE OR ABORT `PushNotification` SET `id` = ?,`userId` = ?,`token` = ?,`fullName` = ?,`username` = ?,`password` = ?,`mobile` = ?,`nextCall` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmnt, PushNotification value) {
                stmnt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmnt.bindNull(2);
                } else {
                    stmnt.bindString(2, value.getUserId());
                }
                if (value.getToken() == null) {
                    stmnt.bindNull(3);
                } else {
                    stmnt.bindString(3, value.getToken());
                }
                if (value.getFullName() == null) {
                    stmnt.bindNull(4);
                } else {
                    stmnt.bindString(4, value.getFullName());
                }
                if (value.getUsername() == null) {
                    stmnt.bindNull(5);
                } else {
                    stmnt.bindString(5, value.getUsername());
                }
                if (value.getPassword() == null) {
                    stmnt.bindNull(6);
                } else {
                    stmnt.bindString(6, value.getPassword());
                }
                if (value.getMobile() == null) {
                    stmnt.bindNull(7);
                } else {
                    stmnt.bindString(7, value.getMobile());
                }
                stmnt.bindLong(8, value.getNextCall());
                // Must stay the ninth binding, to match the WHERE id = ? placeholder.
                stmnt.bindLong(9, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PushNotification";
            }
        };
    }

    @Override
    public void insert(final PushNotification notification) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Unlike an insert that returns an id, this keeps no row id, so a caller that needs
            // the new key must read it back, for example through findLatest.
            insertionAdapter.insert(notification);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final PushNotification notification) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle reports how many rows changed, but that count is discarded here, so the
            // caller cannot tell whether the row was found.
            updateAdapter.handle(notification);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction begins and handed back in finally
        // after it ends. The same compiled DELETE can then serve later calls even when this one
        // throws.
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row; afterwards findLatest returns null and observeNextCall emits
            // null.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> observeNextCall() {
        // The highest id wins: with rows of id 3 and 5, the observed value is the nextCall of row
        // 5.
        final String _sql = "SELECT nextCall FROM PushNotification ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the PushNotification table. Any change to it reruns call(), and the false
        // argument runs the read outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"PushNotification"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // Two cases give null: an empty table, where there is no first row, and a
                    // newest row whose nextCall is NULL. isNull keeps the second case apart from a
                    // stored 0.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query when the callable is reclaimed, because each rerun needs
            // the same statement for as long as the LiveData lives.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public PushNotification findLatest() {
        // Uses the same newest-row rule as observeNextCall, but reads once, synchronously, and
        // returns every column.
        final String _sql = "SELECT * FROM PushNotification ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfNextCall = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCall");
            final PushNotification _result;
            // An empty table yields null. Otherwise a new PushNotification is filled field by
            // field through setters from the single row.
            if(_cursor.moveToFirst()) {
                _result = new PushNotification();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpToken;
                _tmpToken = _cursor.getString(_cursorIndexOfToken);
                _result.setToken(_tmpToken);
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                _result.setFullName(_tmpFullName);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _result.setMobile(_tmpMobile);
                final int _tmpNextCall;
                // Read with getInt and no isNull check, so unlike observeNextCall, this path never
                // reports a missing nextCall as null.
                _tmpNextCall = _cursor.getInt(_cursorIndexOfNextCall);
                _result.setNextCall(_tmpNextCall);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are returned here, even if reading a column
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
