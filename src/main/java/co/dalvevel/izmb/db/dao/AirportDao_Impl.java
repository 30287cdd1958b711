/*
 * Implements AirportDao on a Room database. One insertion adapter, built in the constructor and
 * kept in a field, writes airport lists with INSERT OR REPLACE inside a single transaction. count
 * runs a one-row aggregate query, and observeAirports returns LiveData whose query reruns each
 * time Room's invalidation tracker reports a change to the Airport table. Both read paths borrow a
 * RoomSQLiteQuery from Room's pool and must release it: count does so in its finally block, and
 * the live query does so only when its callable is finalized.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import co.dalvevel.izmb.db.entity.Airport;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AirportDao_Impl implements AirportDao {
    /**
     * The database that every query, transaction and table invalidation in this class goes
     * through; the insertion adapter and the LiveData callable use the same instance.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE statement that insert reuses for every element of every batch.
     */
    private final androidx.room.EntityInsertionAdapter<Airport> insertionAdapter;

    /**
     * The database passed in must contain the Airport table with the columns named in the SQL
     * below; each adapter is tied to this database.
     */
    public AirportDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Airport>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any existing row that conflicts on a unique
                // constraint and then insert the new one, so importing the same airports twice
                // overwrites them instead of failing. The column order here fixes placeholder
                // indexes 1 to 10 used in bind.
                return "INSERT OR REPLACE INTO `Airport` (`iataCode`,`fullName`,`name`,`nameEn`,`cityName`,`cityNameEn`,`cityIataCode`,`countryName`,`countryNameEn`,`domestic`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Airport entity) {
                // Every string getter is checked first because bindString does not accept null; a
                // null field is written as SQL NULL instead.
                if (entity.getIataCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getIataCode());
                }
                if (entity.getFullName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFullName());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getNameEn() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getNameEn());
                }
                if (entity.getCityName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCityName());
                }
                if (entity.getCityNameEn() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCityNameEn());
                }
                if (entity.getCityIataCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCityIataCode());
                }
                if (entity.getCountryName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCountryName());
                }
                if (entity.getCountryNameEn() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCountryNameEn());
                }
                // SQLite has no boolean type, so the flag is stored as 1 or 0; observeAirports
                // binds its filter the same way and reads the value back as non-zero means true.
                statement.bindLong(10, entity.isDomestic() ? 1 : 0);
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<Airport>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Airport` WHERE `iataCode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Airport entity) {
                if (entity.getIataCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getIataCode());
                }
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<Airport>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Airport` SET `iataCode` = ?,`fullName` = ?,`name` = ?,`nameEn` = ?,`cityName` = ?,`cityNameEn` = ?,`cityIataCode` = ?,`countryName` = ?,`countryNameEn` = ?,`domestic` = ? WHERE `iataCode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Airport entity) {
                if (entity.getIataCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getIataCode());
                }
                if (entity.getFullName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFullName());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getNameEn() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getNameEn());
                }
                if (entity.getCityName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCityName());
                }
                if (entity.getCityNameEn() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCityNameEn());
                }
                if (entity.getCityIataCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCityIataCode());
                }
                if (entity.getCountryName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCountryName());
                }
                if (entity.getCountryNameEn() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCountryNameEn());
                }
                statement.bindLong(10, entity.isDomestic() ? 1 : 0);
                if (entity.getIataCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getIataCode());
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Airport";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Airport WHERE iataCode = ?";
            }
        };
    }

    @Override
    public int count() {
        // Borrows a pooled query object with zero bind arguments; it must be released in the
        // finally block below or it stays out of the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Airport", 0);
        // Room throws here if the call is made from inside a suspending transaction, where a
        // blocking query on this thread is not allowed.
        database.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            int _result = 0;
            // COUNT(*) returns one row even for an empty table, so an empty table gives 0 from the
            // cursor; the default of 0 only applies if no row comes back.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement keeps the pooled object from being
            // reused while its results are still open; both run even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(List<Airport> list) {
        database.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so either every airport is stored or, if
        // any insert throws, none are.
        database.beginTransaction();
        try {
            // An empty list inserts nothing and the transaction still commits.
            insertionAdapter.insert(list);
            // Only reached when every insert succeeded; without this call, endTransaction rolls
            // the batch back.
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, committing or rolling back and always closing the
            // transaction.
            database.endTransaction();
        }
    }

    /**
     * The query is built and bound once here and then reused by every rerun of the callable below,
     * so the filter is fixed for the life of the returned LiveData.
     */
    @Override
    public LiveData<List<Airport>> observeAirports(boolean domestic) {
        final String _sql = "SELECT * FROM Airport WHERE domestic = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the filter as 1 or 0 to match how bind stores the flag; for example, domestic =
        // true selects rows whose domestic column is 1.
        _statement.bindLong(_argIndex, domestic ? 1 : 0);
        // Watches the Airport table without wrapping each run in a transaction (false); the
        // callable runs when the LiveData becomes active and again after each change to that
        // table, such as a commit from insert.
        return database.getInvalidationTracker().createLiveData(new String[]{"Airport"}, false, new Callable<List<Airport>>() {
            @Override
            public List<Airport> call() {
                // Reuses the same bound statement on every run, so each run reads the current
                // table contents.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so the order of columns
                    // from SELECT * does not matter; a missing column makes the run throw.
                    final int _cursorIndexOfIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
                    final int _cursorIndexOfFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
                    final int _cursorIndexOfCityName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCityNameEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameEn");
                    final int _cursorIndexOfCityIataCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityIataCode");
                    final int _cursorIndexOfCountryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    final int _cursorIndexOfCountryNameEn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "countryNameEn");
                    final int _cursorIndexOfDomestic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "domestic");
                    // The list is sized to the row count up front; with no matching rows an empty
                    // list is delivered, not null.
                    final List<Airport> _result = new ArrayList<Airport>(_cursor.getCount());
                    // Each row becomes a fresh Airport filled through its setters; getString
                    // returns null for a NULL column, so nullable fields survive the round trip.
                    while (_cursor.moveToNext()) {
                        final Airport _item;
                        _item = new Airport();
                        final String _tmpIataCode;
                        _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
                        _item.setIataCode(_tmpIataCode);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        _item.setFullName(_tmpFullName);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpNameEn;
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        _item.setNameEn(_tmpNameEn);
                        final String _tmpCityName;
                        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        _item.setCityName(_tmpCityName);
                        final String _tmpCityNameEn;
                        _tmpCityNameEn = _cursor.getString(_cursorIndexOfCityNameEn);
                        _item.setCityNameEn(_tmpCityNameEn);
                        final String _tmpCityIataCode;
                        _tmpCityIataCode = _cursor.getString(_cursorIndexOfCityIataCode);
                        _item.setCityIataCode(_tmpCityIataCode);
                        final String _tmpCountryName;
                        _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        _item.setCountryName(_tmpCountryName);
                        final String _tmpCountryNameEn;
                        _tmpCountryNameEn = _cursor.getString(_cursorIndexOfCountryNameEn);
                        _item.setCountryNameEn(_tmpCountryNameEn);
                        final boolean _tmpDomestic;
                        final int _tmp;
                        // Reads the stored 1 or 0 back as an int and treats any non-zero value as
                        // true, mirroring bind.
                        _tmp = _cursor.getInt(_cursorIndexOfDomestic);
                        _tmpDomestic = _tmp != 0;
                        _item.setDomestic(_tmpDomestic);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the statement stays bound for the
                    // next invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement only when the callable is garbage collected, so how
                // long it is held depends on when the LiveData and its callable become
                // unreachable.
                _statement.release();
            }
        });
    }
}
