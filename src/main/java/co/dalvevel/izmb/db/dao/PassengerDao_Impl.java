/*
 * Maps Passenger objects to and from the Passenger table through a RoomDatabase. The constructor
 * builds a reusable insert adapter, and insert writes one row inside its own transaction and
 * returns the row id. observeAll wraps an id-ordered select of the whole table in LiveData that
 * reruns whenever the table changes, while findByNationalCode runs a one-shot blocking lookup.
 * Both reads turn a cursor row into a Passenger the same way: nine columns go through the
 * constructor, then id, passport number, passport expiry, nationality and residency are set
 * through setters.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalvevel.izmb.db.entity.Passenger;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PassengerDao_Impl implements PassengerDao {
    /**
     * Shared by every method: it opens the transactions, runs the queries and supplies the
     * invalidation tracker that drives observeAll.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT for Passenger; the adapter keeps its compiled statement between calls, so
     * it is built once here rather than on each insert.
     */
    private final androidx.room.EntityInsertionAdapter<Passenger> insertionAdapter;

    /**
     * Building the adapters only defines their SQL; each compiles its statement when it is first
     * acquired, so the constructor does no database work.
     */
    public PassengerDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Passenger>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so a Passenger not stored yet is written
                // without an explicit key. OR ABORT makes a conflicting row, such as a duplicate
                // id, fail with an exception instead of replacing the existing row.
                return "INSERT OR ABORT INTO `Passenger` (`id`,`name`,`lastName`,`nameEn`,`lastNameEn`,`birthDate`,`nationalCode`,`passportNumber`,`passportExpireDate`,`nationality`,`residency`,`passengerType`,`gender`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmnt, Passenger value) {
                // Positions follow the column list above. Position 1 (id), 6 (birthDate) and 9
                // (passportExpireDate) are bound directly as longs with no null check. Every other
                // position is a string, bound as NULL when the getter returns null.
                stmnt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmnt.bindNull(2);
                } else {
                    stmnt.bindString(2, value.getName());
                }
                if (value.getLastName() == null) {
                    stmnt.bindNull(3);
                } else {
                    stmnt.bindString(3, value.getLastName());
                }
                if (value.getNameEn() == null) {
                    stmnt.bindNull(4);
                } else {
                    stmnt.bindString(4, value.getNameEn());
                }
                if (value.getLastNameEn() == null) {
                    stmnt.bindNull(5);
                } else {
                    stmnt.bindString(5, value.getLastNameEn());
                }
                stmnt.bindLong(6, value.getBirthDate());
                if (value.getNationalCode() == null) {
                    stmnt.bindNull(7);
                } else {
                    stmnt.bindString(7, value.getNationalCode());
                }
                if (value.getPassportNumber() == null) {
                    stmnt.bindNull(8);
                } else {
                    stmnt.bindString(8, value.getPassportNumber());
                }
                stmnt.bindLong(9, value.getPassportExpireDate());
                if (value.getNationality() == null) {
                    stmnt.bindNull(10);
                } else {
                    stmnt.bindString(10, value.getNationality());
                }
                if (value.getResidency() == null) {
                    stmnt.bindNull(11);
                } else {
                    stmnt.bindString(11, value.getResidency());
                }
                if (value.getPassengerType() == null) {
                    stmnt.bindNull(12);
                } else {
                    stmnt.bindString(12, value.getPassengerType());
                }
                if (value.getGender() == null) {
                    stmnt.bindNull(13);
                } else {
                    stmnt.bindString(13, value.getGender());
                }
                if (value.getTitle() == null) {
                    stmnt.bindNull(14);
                } else {
                    stmnt.bindString(14, value.getTitle());
                }
            }
        };
        // The delete, update and delete-all statements are built but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<Passenger>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Passenger` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmnt, Passenger value) {
                stmnt.bindLong(1, value.getId());
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<Passenger>(database) {
            @Override
            public String createQuery() {
                // Takes fifteen placeholders: the fourteen SET values in column order, then the id
                // again for the WHERE clause, so the row is matched by the object's id.
                return "UPDATE OR ABORT `Passenger` SET `id` = ?,`name` = ?,`lastName` = ?,`nameEn` = ?,`lastNameEn` = ?,`birthDate` = ?,`nationalCode` = ?,`passportNumber` = ?,`passportExpireDate` = ?,`nationality` = ?,`residency` = ?,`passengerType` = ?,`gender` = ?,`title` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmnt, Passenger value) {
                stmnt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmnt.bindNull(2);
                } else {
                    stmnt.bindString(2, value.getName());
                }
                if (value.getLastName() == null) {
                    stmnt.bindNull(3);
                } else {
                    stmnt.bindString(3, value.getLastName());
                }
                if (value.getNameEn() == null) {
                    stmnt.bindNull(4);
                } else {
                    stmnt.bindString(4, value.getNameEn());
                }
                if (value.getLastNameEn() == null) {
                    stmnt.bindNull(5);
                } else {
                    stmnt.bindString(5, value.getLastNameEn());
                }
                stmnt.bindLong(6, value.getBirthDate());
                if (value.getNationalCode() == null) {
                    stmnt.bindNull(7);
                } else {
                    stmnt.bindString(7, value.getNationalCode());
                }
                if (value.getPassportNumber() == null) {
                    stmnt.bindNull(8);
                } else {
                    stmnt.bindString(8, value.getPassportNumber());
                }
                stmnt.bindLong(9, value.getPassportExpireDate());
                if (value.getNationality() == null) {
                    stmnt.bindNull(10);
                } else {
                    stmnt.bindString(10, value.getNationality());
                }
                if (value.getResidency() == null) {
                    stmnt.bindNull(11);
                } else {
                    stmnt.bindString(11, value.getResidency());
                }
                if (value.getPassengerType() == null) {
                    stmnt.bindNull(12);
                } else {
                    stmnt.bindString(12, value.getPassengerType());
                }
                if (value.getGender() == null) {
                    stmnt.bindNull(13);
                } else {
                    stmnt.bindString(13, value.getGender());
                }
                if (value.getTitle() == null) {
                    stmnt.bindNull(14);
                } else {
                    stmnt.bindString(14, value.getTitle());
                }
                // Fifteenth placeholder, the WHERE id; it must stay the last binding.
                stmnt.bindLong(15, value.getId());
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Passenger";
            }
        };
    }

    @Override
    public long insert(final Passenger model) {
        // Room's guard against running this blocking call inside a suspending (coroutine)
        // transaction.
        database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped, and endTransaction in finally rolls the write back
        // before the exception propagates.
        database.beginTransaction();
        try {
            // The value returned is the row id SQLite reports for the new row. The Passenger
            // passed in is not given that id here, so a caller that needs it must use this return
            // value.
            long result = insertionAdapter.insertAndReturnId(model);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Passenger>> observeAll() {
        // Acquired once and kept for the life of the LiveData, because the callable below reruns
        // this same query on every table change. It is released only in the callable's finalize,
        // not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Passenger ORDER BY id", 0);
        // The tracker watches the Passenger table, so each insert, update or delete on it makes an
        // active observer rerun call() and receive a fresh full list. The false argument runs the
        // query outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"Passenger"}, false, new Callable<List<Passenger>>() {
            @Override
            public List<Passenger> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Positions are resolved by name once per run, before the loop, so the column
                    // order of SELECT * does not matter. A missing column throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
                    final int _cursorIndexOfLastNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNameEn");
                    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
                    final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
                    final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passportNumber");
                    final int _cursorIndexOfPassportExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "passportExpireDate");
                    final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
                    final int _cursorIndexOfResidency = CursorUtil.getColumnIndexOrThrow(_cursor, "residency");
                    final int _cursorIndexOfPassengerType = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerType");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    // Pre-sized to the row count; an empty table yields an empty list, not null.
                    final List<Passenger> _result = new ArrayList<Passenger>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Passenger _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpLastName;
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        final String _tmpNameEn;
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        final String _tmpLastNameEn;
                        _tmpLastNameEn = _cursor.getString(_cursorIndexOfLastNameEn);
                        final long _tmpBirthDate;
                        _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
                        final String _tmpNationalCode;
                        _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
                        final String _tmpPassengerType;
                        _tmpPassengerType = _cursor.getString(_cursorIndexOfPassengerType);
                        final String _tmpGender;
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        // Only nine values go through the constructor. The other five fields are
                        // assigned below, so the object is complete only after every setter in
                        // this loop body has run.
                        _item = new Passenger(_tmpName, _tmpLastName, _tmpNameEn, _tmpLastNameEn, _tmpBirthDate, _tmpNationalCode, _tmpPassengerType, _tmpGender, _tmpTitle);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpPassportNumber;
                        _tmpPassportNumber = _cursor.getString(_cursorIndexOfPassportNumber);
                        _item.setPassportNumber(_tmpPassportNumber);
                        final long _tmpPassportExpireDate;
                        _tmpPassportExpireDate = _cursor.getLong(_cursorIndexOfPassportExpireDate);
                        _item.setPassportExpireDate(_tmpPassportExpireDate);
                        final String _tmpNationality;
                        _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
                        _item.setNationality(_tmpNationality);
                        final String _tmpResidency;
                        _tmpResidency = _cursor.getString(_cursorIndexOfResidency);
                        _item.setResidency(_tmpResidency);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Runs when the garbage collector reclaims the callable, after the LiveData holding it
            // is no longer referenced, and returns the pooled query at that point.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Passenger findByNationalCode(final String nationalCode) {
        final String _sql = "SELECT * FROM Passenger WHERE nationalCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code is bound as NULL. In SQL, nationalCode = NULL is never true, so a null
        // argument makes this method return null, even when rows with a NULL code exist.
        if (nationalCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nationalCode);
        }
        database.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread. The finally block closes the cursor and
        // releases the pooled statement, even if reading a column throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
            final int _cursorIndexOfLastNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNameEn");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
            final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passportNumber");
            final int _cursorIndexOfPassportExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "passportExpireDate");
            final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
            final int _cursorIndexOfResidency = CursorUtil.getColumnIndexOrThrow(_cursor, "residency");
            final int _cursorIndexOfPassengerType = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerType");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final Passenger _result;
            // Only the first row is read, and no row gives null. The query has no ORDER BY, so if
            // two passengers share a code, it does not fix which of them is returned.
            if (_cursor.moveToFirst()) {
                final Passenger _item;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpNameEn;
                _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                final String _tmpLastNameEn;
                _tmpLastNameEn = _cursor.getString(_cursorIndexOfLastNameEn);
                final long _tmpBirthDate;
                _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
                final String _tmpNationalCode;
                _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
                final String _tmpPassengerType;
                _tmpPassengerType = _cursor.getString(_cursorIndexOfPassengerType);
                final String _tmpGender;
                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item = new Passenger(_tmpName, _tmpLastName, _tmpNameEn, _tmpLastNameEn, _tmpBirthDate, _tmpNationalCode, _tmpPassengerType, _tmpGender, _tmpTitle);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPassportNumber;
                _tmpPassportNumber = _cursor.getString(_cursorIndexOfPassportNumber);
                _item.setPassportNumber(_tmpPassportNumber);
                final long _tmpPassportExpireDate;
                _tmpPassportExpireDate = _cursor.getLong(_cursorIndexOfPassportExpireDate);
                _item.setPassportExpireDate(_tmpPassportExpireDate);
                final String _tmpNationality;
                _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
                _item.setNationality(_tmpNationality);
                final String _tmpResidency;
                _tmpResidency = _cursor.getString(_cursorIndexOfResidency);
                _item.setResidency(_tmpResidency);
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
