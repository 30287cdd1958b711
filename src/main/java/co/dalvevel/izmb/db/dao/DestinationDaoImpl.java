/*
 * Persists Destination rows and exposes them as plain lists or as LiveData. The constructor builds
 * insert, update and delete adapters plus two reusable DELETE statements. Insert and update both
 * bind through __bindColumns, so both stay in table column order. Reads go through __query for a
 * one-time list or __observe for a LiveData that reruns the query when the Destination table
 * changes, and both map rows with __read. Each write method runs in its own transaction and
 * commits or rolls back on its own.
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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.Destination;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of DestinationDao. Rows are keyed by number; inserts replace a row
 * with the same number.
 */
public final class DestinationDaoImpl implements DestinationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Destination> __insertionAdapterOfDestination;

    private final EntityDeletionOrUpdateAdapter<Destination> __deletionAdapterOfDestination;

    /**
     * Update matches rows by number, so it needs the full column binding plus the key again at
     * position 8.
     */
    private final EntityDeletionOrUpdateAdapter<Destination> __updateAdapterOfDestination;

    /**
     * Deletes by the id column, which is separate from the number key that delete(Destination)
     * matches on.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DestinationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDestination = new EntityInsertionAdapter<Destination>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means inserting a Destination whose number already exists replaces
                // the old row instead of throwing; number is bound directly, with no nullif.
                return "INSERT OR REPLACE INTO `Destination` (`number`,`id`,`title`,`oldNumber`,`version`,`type`,`flag`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Destination value) {
                __bindColumns(stmt, value);
            }
        };
        this.__deletionAdapterOfDestination = new EntityDeletionOrUpdateAdapter<Destination>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Destination` WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Destination value) {
                __bindString(stmt, 1, value.getNumber());
            }
        };
        this.__updateAdapterOfDestination = new EntityDeletionOrUpdateAdapter<Destination>(__db) {
            @Override
            public String createQuery() {
                // Position 8 is the WHERE key. It is bound from the same number as position 1, so
                // an update rewrites a row's other columns but cannot move it to a new number, and
                // a number with no row updates nothing.
                return "UPDATE OR ABORT `Destination` SET `number` = ?,`id` = ?,`title` = ?,`oldNumber` = ?,`version` = ?,`type` = ?,`flag` = ? WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Destination value) {
                __bindColumns(stmt, value);
                __bindString(stmt, 8, value.getNumber());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Destination WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Destination";
            }
        };
    }

    /**
     * Takes SupportSQLiteProgram so both the adapter statements and pooled RoomSQLiteQuery objects
     * can use it; a null value is bound as SQL NULL rather than passed to bindString.
     */
    private static void __bindString(SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Binds the seven columns to positions 1 to 7 in table order.
     */
    private static void __bindColumns(SupportSQLiteStatement stmt, Destination value) {
        // The insert and update statements both list columns in this order, so changing the
        // sequence here shifts values into the wrong columns for both.
        __bindString(stmt, 1, value.getNumber());
        __bindString(stmt, 2, value.getId());
        __bindString(stmt, 3, value.getTitle());
        __bindString(stmt, 4, value.getOldNumber());
        __bindString(stmt, 5, value.getVersion());
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getFlag());
    }

    @Override
    public long insert(final Destination destination) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfDestination.insertAndReturnId(destination);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<Destination> destinations) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a throw on any row rolls back every
            // row of the call.
            __insertionAdapterOfDestination.insert(destinations);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Destination destination) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, and that count is dropped here, so an
            // update that matches no number passes silently.
            __updateAdapterOfDestination.handle(destination);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Destination destination) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDestination.handle(destination);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Bound before the transaction starts. A null id binds NULL, and id = NULL deletes
        // nothing; otherwise every row carrying that id is removed, not just one.
        __bindString(_stmt, 1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, even when the delete throws, so the shared statement
            // is free for the next call.
            __preparedStmtOfDeleteById.release(_stmt);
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
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Destination> getAllDestinations() {
        return __query(RoomSQLiteQuery.acquire("SELECT * FROM Destination", 0));
    }

    @Override
    public LiveData<List<Destination>> observeAllDestinations() {
        return __observe(RoomSQLiteQuery.acquire("SELECT * FROM Destination", 0));
    }

    @Override
    public List<Destination> getDestinationsByFlag(final int flag) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Destination WHERE flag = ?", 1);
        _statement.bindLong(1, flag);
        return __query(_statement);
    }

    @Override
    public LiveData<List<Destination>> observeDestinationsByType(final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Destination WHERE type = ?", 1);
        _statement.bindLong(1, type);
        return __observe(_statement);
    }

    @Override
    public List<Destination> getDestinationsByFlagRange(final int fromFlag, final int toFlag) {
        // BETWEEN includes both ends, so from 1 to 3 returns flags 1, 2 and 3; if fromFlag is
        // greater than toFlag, as in 3 to 1, nothing matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Destination WHERE flag BETWEEN ? AND ?", 2);
        _statement.bindLong(1, fromFlag);
        _statement.bindLong(2, toFlag);
        return __query(_statement);
    }

    @Override
    public Destination getDestinationByNumber(final String number) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Destination WHERE number = ? LIMIT 1", 1);
        __bindString(_statement, 1, number);
        final List<Destination> _result = __query(_statement);
        // LIMIT 1 gives a list of at most one item; an empty list means there is no such number,
        // and it becomes null.
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * Releases the statement after __read has closed the cursor, even if reading throws.
     */
    private List<Destination> __query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        try {
            return __read(DBUtil.query(__db, _statement, false, null));
        } finally {
            _statement.release();
        }
    }

    private LiveData<List<Destination>> __observe(final RoomSQLiteQuery _statement) {
        // Room reruns the callable whenever the Destination table is invalidated while the
        // LiveData has observers; false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Destination"}, false, new Callable<List<Destination>>() {
            @Override
            public List<Destination> call() throws Exception {
                return __read(DBUtil.query(__db, _statement, false, null));
            }

            // The same bound statement serves every rerun, so it cannot be released after one
            // read; it goes back to the pool only when the callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads every row of the cursor and closes it.
     */
    private static List<Destination> __read(final Cursor _cursor) {
        // Column indices come from names, so the order of SELECT * does not matter; if a column is
        // not in the result, this throws before any row is read.
        try {
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNumber");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            final List<Destination> _result = new ArrayList<Destination>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // oldNumber is not a constructor argument and is set on the next step; the
                // arguments here are number, id, title, version, type and flag, in that order.
                final Destination _item = new Destination(_cursor.getString(_cursorIndexOfNumber),
                        _cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle),
                        _cursor.getString(_cursorIndexOfVersion), _cursor.getInt(_cursorIndexOfType),
                        _cursor.getInt(_cursorIndexOfFlag));
                _item.setOldNumber(_cursor.getString(_cursorIndexOfOldNumber));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Because the cursor is closed here, callers hand over a fresh cursor and must not
            // touch it afterwards.
            _cursor.close();
        }
    }
}
