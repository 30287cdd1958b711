/*
 * Reads and writes a one-row-style User table through Room. The constructor prepares reusable
 * statements against the given database: an insert-or-replace, a delete by id, a full-row update
 * by id and an unconditional delete. Each write method opens a transaction, runs one of those
 * statements, marks the transaction successful and ends it in finally, so an exception skips the
 * success mark and the work is rolled back. getUser and observeUser share the same column-to-User
 * mapping, with clubLastUpdate passed through DateConverter; an empty table yields null, and
 * observeUser re-runs the query whenever Room reports the User table changed.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.converters.DateConverter;
import co.dalvevel.izmb.db.entity.User;

import java.util.Date;
import java.util.concurrent.Callable;

public final class UserDaoImpl implements UserDao {
    /**
     * All adapters, queries and transactions go through this one database, which is also the
     * source of the invalidation tracker that drives observeUser.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<User> insertionAdapterOfUser;

    private final EntityDeletionOrUpdateAdapter<User> deletionAdapterOfUser;

    private final EntityDeletionOrUpdateAdapter<User> updateAdapterOfUser;

    private final SharedSQLiteStatement preparedStmtDeleteAll;

    /**
     * The adapters are built once and kept for the object's lifetime; each supplies its SQL in
     * createQuery and fills the placeholders in bind, whose parameter indexes must follow the
     * column order written in that SQL.
     */
    public UserDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert whose id already exists overwrite that row instead of
                // failing, and nullif turns a bound id of 0 into NULL so SQLite picks the key: a
                // User with id 0 gets a new row, one with id 5 replaces row 5.
                return "INSERT OR REPLACE INTO `User` (`id`,`name`,`username`,`password`,`uuid`,`serverToken`,`serverUUID`,`contract`,`differTime`,`clubScore`,`clubCif`,`clubEScore`,`clubLevel`,`clubRemainScore`,`clubLastUpdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User value) {
                // The id is a primitive long and is always bound as a number; the zero case is
                // handled by nullif in the SQL, not here.
                statement.bindLong(1, value.getId());
                // Nullable strings need an explicit bindNull because
                // SupportSQLiteStatement.bindString does not accept null; every String column
                // below follows this pattern.
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUsername());
                }
                if (value.getPassword() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPassword());
                }
                if (value.getUuid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUuid());
                }
                if (value.getServerToken() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getServerToken());
                }
                if (value.getServerUUID() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getServerUUID());
                }
                if (value.getContract() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getContract());
                }
                // differTime is a boxed Long, and bindLong would unbox it, so the null check must
                // come first or a missing value would throw NullPointerException.
                if (value.getDifferTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getDifferTime());
                }
                if (value.getClubScore() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getClubScore());
                }
                if (value.getClubCif() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getClubCif());
                }
                if (value.getClubEScore() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getClubEScore());
                }
                if (value.getClubLevel() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getClubLevel());
                }
                if (value.getClubRemainScore() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getClubRemainScore());
                }
                // The Date is turned into a Long by DateConverter before binding, and the column
                // is written as NULL whenever that conversion gives null.
                final Long _tmp;
                _tmp = DateConverter.dateToLong(value.getClubLastUpdate());
                if (_tmp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp);
                }
            }
        };
        // Only the id is bound, so every other field of the passed User is ignored when deleting;
        // a User whose id has no row deletes nothing and raises no error.
        this.deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `User` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User value) {
                statement.bindLong(1, value.getId());
            }
        };
        // OR ABORT makes a constraint violation throw, so update never reaches
        // setTransactionSuccessful and its transaction rolls back; an id with no matching row
        // simply changes nothing.
        this.updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `User` SET `id` = ?,`name` = ?,`username` = ?,`password` = ?,`uuid` = ?,`serverToken` = ?,`serverUUID` = ?,`contract` = ?,`differTime` = ?,`clubScore` = ?,`clubCif` = ?,`clubEScore` = ?,`clubLevel` = ?,`clubRemainScore` = ?,`clubLastUpdate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User value) {
                // Parameter 1 writes id back into the row and parameter 16 selects the row by the
                // same value, so the key itself never changes through this update.
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUsername());
                }
                if (value.getPassword() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPassword());
                }
                if (value.getUuid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUuid());
                }
                if (value.getServerToken() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getServerToken());
                }
                if (value.getServerUUID() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getServerUUID());
                }
                if (value.getContract() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getContract());
                }
                if (value.getDifferTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getDifferTime());
                }
                if (value.getClubScore() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getClubScore());
                }
                if (value.getClubCif() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getClubCif());
                }
                if (value.getClubEScore() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, value.getClubEScore());
                }
                if (value.getClubLevel() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getClubLevel());
                }
                if (value.getClubRemainScore() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getClubRemainScore());
                }
                final Long _tmp;
                _tmp = DateConverter.dateToLong(value.getClubLastUpdate());
                if (_tmp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp);
                }
                // Bound last because the WHERE placeholder is the sixteenth question mark, after
                // the fifteen SET values.
                statement.bindLong(16, value.getId());
            }
        };
        // A SharedSQLiteStatement keeps one compiled statement for reuse, so each use must pair
        // acquire with release, as deleteAll does.
        this.preparedStmtDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM User";
                return _query;
            }
        };
    }

    @Override
    public long insert(final User user) {
        // Room's guard that throws if this blocking call is made inside a suspending transaction,
        // checked before any work starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId reports the row id of the inserted row, for example the freshly
            // chosen key when the User was passed with id 0.
            long _result = insertionAdapterOfUser.insertAndReturnId(user);
            // The success mark must come after the write and before endTransaction; if the insert
            // throws, this line is skipped and endTransaction rolls back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final User user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows deleted, which this method discards, so callers
            // cannot tell whether a row was removed.
            deletionAdapterOfUser.handle(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final User user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The affected-row count from handle is dropped here as well, so an update of an
            // absent id looks the same to the caller as a successful one.
            updateAdapterOfUser.handle(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it returns to the shared slot even if the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtDeleteAll.acquire();
        database.beginTransaction();
        try {
            // Removes every row in the table; the returned count of deleted rows is not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            preparedStmtDeleteAll.release(_stmt);
        }
    }

    @Override
    public User getUser() {
        // LIMIT 1 returns at most one row, and with no ORDER BY the row chosen when several users
        // exist is left to SQLite.
        final String _sql = "SELECT * FROM User LIMIT 1";
        // The second argument is the number of bind arguments, zero here; the pooled query is
        // handed back in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name, so the order SELECT * returns does not
            // matter; a missing column throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfServerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "serverToken");
            final int _cursorIndexOfServerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUUID");
            final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
            final int _cursorIndexOfDifferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "differTime");
            final int _cursorIndexOfClubScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubScore");
            final int _cursorIndexOfClubCif = CursorUtil.getColumnIndexOrThrow(_cursor, "clubCif");
            final int _cursorIndexOfClubEScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubEScore");
            final int _cursorIndexOfClubLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "clubLevel");
            final int _cursorIndexOfClubRemainScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRemainScore");
            final int _cursorIndexOfClubLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "clubLastUpdate");
            final User _result;
            // moveToFirst is false on an empty table, which leads to the null result below rather
            // than an exception.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                // String columns are read without an isNull check because Cursor.getString already
                // yields null for a NULL value.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpServerToken;
                _tmpServerToken = _cursor.getString(_cursorIndexOfServerToken);
                final String _tmpServerUUID;
                _tmpServerUUID = _cursor.getString(_cursorIndexOfServerUUID);
                final String _tmpContract;
                _tmpContract = _cursor.getString(_cursorIndexOfContract);
                final Long _tmpDifferTime;
                // getLong would return 0 for a NULL column, so the explicit isNull check is what
                // keeps an unset differTime distinct from a stored 0.
                if (_cursor.isNull(_cursorIndexOfDifferTime)) {
                    _tmpDifferTime = null;
                } else {
                    _tmpDifferTime = _cursor.getLong(_cursorIndexOfDifferTime);
                }
                final Long _tmpClubScore;
                if (_cursor.isNull(_cursorIndexOfClubScore)) {
                    _tmpClubScore = null;
                } else {
                    _tmpClubScore = _cursor.getLong(_cursorIndexOfClubScore);
                }
                final String _tmpClubCif;
                _tmpClubCif = _cursor.getString(_cursorIndexOfClubCif);
                final Long _tmpClubEScore;
                if (_cursor.isNull(_cursorIndexOfClubEScore)) {
                    _tmpClubEScore = null;
                } else {
                    _tmpClubEScore = _cursor.getLong(_cursorIndexOfClubEScore);
                }
                // clubLevel is read with getInt into an Integer, while the write side binds it
                // through bindLong.
                final Integer _tmpClubLevel;
                if (_cursor.isNull(_cursorIndexOfClubLevel)) {
                    _tmpClubLevel = null;
                } else {
                    _tmpClubLevel = _cursor.getInt(_cursorIndexOfClubLevel);
                }
                final Long _tmpClubRemainScore;
                if (_cursor.isNull(_cursorIndexOfClubRemainScore)) {
                    _tmpClubRemainScore = null;
                } else {
                    _tmpClubRemainScore = _cursor.getLong(_cursorIndexOfClubRemainScore);
                }
                final Date _tmpClubLastUpdate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfClubLastUpdate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfClubLastUpdate);
                }
                // longToDate is given null when the column is NULL, so the converter decides what
                // Date, if any, stands for an unset timestamp.
                _tmpClubLastUpdate = DateConverter.longToDate(_tmp);
                // Arguments are positional and must match the User constructor's parameter order;
                // adding or moving a column means changing this call, both bind methods and the
                // SQL strings together.
                _result = new User(_tmpId,_tmpName,_tmpUsername,_tmpPassword,_tmpUuid,_tmpServerToken,_tmpServerUUID,_tmpContract,_tmpDifferTime,_tmpClubScore,_tmpClubCif,_tmpClubEScore,_tmpClubLevel,_tmpClubRemainScore,_tmpClubLastUpdate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and the pooled query released second; after release the
            // query object must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<User> observeUser() {
        // Unlike getUser, the query is acquired once here and reused by every re-run of the
        // callable below.
        final String _sql = "SELECT * FROM User LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The array lists the tables whose changes trigger a re-query, and false means the query
        // is not wrapped in a transaction; the callable runs while the LiveData has observers and
        // again after each change to User.
        return database.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<User>() {
            // The query is reused on every change, so it is released only when the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public User call() throws Exception {
                // No assertNotSuspendingTransaction here, since the callable is invoked by the
                // invalidation tracker rather than directly by the caller.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfServerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "serverToken");
                    final int _cursorIndexOfServerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUUID");
                    final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
                    final int _cursorIndexOfDifferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "differTime");
                    final int _cursorIndexOfClubScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubScore");
                    final int _cursorIndexOfClubCif = CursorUtil.getColumnIndexOrThrow(_cursor, "clubCif");
                    final int _cursorIndexOfClubEScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubEScore");
                    final int _cursorIndexOfClubLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "clubLevel");
                    final int _cursorIndexOfClubRemainScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRemainScore");
                    final int _cursorIndexOfClubLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "clubLastUpdate");
                    final User _result;
                    // Same mapping as getUser: an empty table makes the LiveData emit null, and
                    // any change to User produces a fresh User object.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final String _tmpPassword;
                        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpServerToken;
                        _tmpServerToken = _cursor.getString(_cursorIndexOfServerToken);
                        final String _tmpServerUUID;
                        _tmpServerUUID = _cursor.getString(_cursorIndexOfServerUUID);
                        final String _tmpContract;
                        _tmpContract = _cursor.getString(_cursorIndexOfContract);
                        final Long _tmpDifferTime;
                        if (_cursor.isNull(_cursorIndexOfDifferTime)) {
                            _tmpDifferTime = null;
                        } else {
                            _tmpDifferTime = _cursor.getLong(_cursorIndexOfDifferTime);
                        }
                        final Long _tmpClubScore;
                        if (_cursor.isNull(_cursorIndexOfClubScore)) {
                            _tmpClubScore = null;
                        } else {
                            _tmpClubScore = _cursor.getLong(_cursorIndexOfClubScore);
                        }
                        final String _tmpClubCif;
                        _tmpClubCif = _cursor.getString(_cursorIndexOfClubCif);
                        final Long _tmpClubEScore;
                        if (_cursor.isNull(_cursorIndexOfClubEScore)) {
                            _tmpClubEScore = null;
                        } else {
                            _tmpClubEScore = _cursor.getLong(_cursorIndexOfClubEScore);
                        }
                        final Integer _tmpClubLevel;
                        if (_cursor.isNull(_cursorIndexOfClubLevel)) {
                            _tmpClubLevel = null;
                        } else {
                            _tmpClubLevel = _cursor.getInt(_cursorIndexOfClubLevel);
                        }
                        final Long _tmpClubRemainScore;
                        if (_cursor.isNull(_cursorIndexOfClubRemainScore)) {
                            _tmpClubRemainScore = null;
                        } else {
                            _tmpClubRemainScore = _cursor.getLong(_cursorIndexOfClubRemainScore);
                        }
                        final Date _tmpClubLastUpdate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfClubLastUpdate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfClubLastUpdate);
                        }
                        _tmpClubLastUpdate = DateConverter.longToDate(_tmp);
                        _result = new User(_tmpId,_tmpName,_tmpUsername,_tmpPassword,_tmpUuid,_tmpServerToken,_tmpServerUUID,_tmpContract,_tmpDifferTime,_tmpClubScore,_tmpClubCif,_tmpClubEScore,_tmpClubLevel,_tmpClubRemainScore,_tmpClubLastUpdate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query stays alive for the next
                    // invalidation and is released in finalize.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public int count() {
        // COUNT(*) always produces exactly one row, even for an empty table, where it is 0.
        final String _sql = "SELECT COUNT(*) FROM User";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column of the COUNT result.
                _result = _cursor.getInt(0);
            } else {
                // Only reached if the cursor has no row, which would give the same 0 as an empty
                // table.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
