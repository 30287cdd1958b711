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
    private final RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<Passenger> insertionAdapter;

    public PassengerDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Passenger>(database) {
            @Override
            public String d() {
                return "INSERT OR ABORT INTO `Passenger` (`id`,`name`,`lastName`,`nameEn`,`lastNameEn`,`birthDate`,`nationalCode`,`passportNumber`,`passportExpireDate`,`nationality`,`residency`,`passengerType`,`gender`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement stmnt, Passenger value) {
                stmnt.m0(1, value.getId());
                if (value.getName() == null) {
                    stmnt.O(2);
                } else {
                    stmnt.B(2, value.getName());
                }
                if (value.getLastName() == null) {
                    stmnt.O(3);
                } else {
                    stmnt.B(3, value.getLastName());
                }
                if (value.getNameEn() == null) {
                    stmnt.O(4);
                } else {
                    stmnt.B(4, value.getNameEn());
                }
                if (value.getLastNameEn() == null) {
                    stmnt.O(5);
                } else {
                    stmnt.B(5, value.getLastNameEn());
                }
                stmnt.m0(6, value.getBirthDate());
                if (value.getNationalCode() == null) {
                    stmnt.O(7);
                } else {
                    stmnt.B(7, value.getNationalCode());
                }
                if (value.getPassportNumber() == null) {
                    stmnt.O(8);
                } else {
                    stmnt.B(8, value.getPassportNumber());
                }
                stmnt.m0(9, value.getPassportExpireDate());
                if (value.getNationality() == null) {
                    stmnt.O(10);
                } else {
                    stmnt.B(10, value.getNationality());
                }
                if (value.getResidency() == null) {
                    stmnt.O(11);
                } else {
                    stmnt.B(11, value.getResidency());
                }
                if (value.getPassengerType() == null) {
                    stmnt.O(12);
                } else {
                    stmnt.B(12, value.getPassengerType());
                }
                if (value.getGender() == null) {
                    stmnt.O(13);
                } else {
                    stmnt.B(13, value.getGender());
                }
                if (value.getTitle() == null) {
                    stmnt.O(14);
                } else {
                    stmnt.B(14, value.getTitle());
                }
            }
        };
        // The delete, update and delete-all statements are built but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<Passenger>(database) {
            @Override
            public String d() {
                return "DELETE FROM `Passenger` WHERE `id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement stmnt, Passenger value) {
                stmnt.m0(1, value.getId());
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<Passenger>(database) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `Passenger` SET `id` = ?,`name` = ?,`lastName` = ?,`nameEn` = ?,`lastNameEn` = ?,`birthDate` = ?,`nationalCode` = ?,`passportNumber` = ?,`passportExpireDate` = ?,`nationality` = ?,`residency` = ?,`passengerType` = ?,`gender` = ?,`title` = ? WHERE `id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement stmnt, Passenger value) {
                stmnt.m0(1, value.getId());
                if (value.getName() == null) {
                    stmnt.O(2);
                } else {
                    stmnt.B(2, value.getName());
                }
                if (value.getLastName() == null) {
                    stmnt.O(3);
                } else {
                    stmnt.B(3, value.getLastName());
                }
                if (value.getNameEn() == null) {
                    stmnt.O(4);
                } else {
                    stmnt.B(4, value.getNameEn());
                }
                if (value.getLastNameEn() == null) {
                    stmnt.O(5);
                } else {
                    stmnt.B(5, value.getLastNameEn());
                }
                stmnt.m0(6, value.getBirthDate());
                if (value.getNationalCode() == null) {
                    stmnt.O(7);
                } else {
                    stmnt.B(7, value.getNationalCode());
                }
                if (value.getPassportNumber() == null) {
                    stmnt.O(8);
                } else {
                    stmnt.B(8, value.getPassportNumber());
                }
                stmnt.m0(9, value.getPassportExpireDate());
                if (value.getNationality() == null) {
                    stmnt.O(10);
                } else {
                    stmnt.B(10, value.getNationality());
                }
                if (value.getResidency() == null) {
                    stmnt.O(11);
                } else {
                    stmnt.B(11, value.getResidency());
                }
                if (value.getPassengerType() == null) {
                    stmnt.O(12);
                } else {
                    stmnt.B(12, value.getPassengerType());
                }
                if (value.getGender() == null) {
                    stmnt.O(13);
                } else {
                    stmnt.B(13, value.getGender());
                }
                if (value.getTitle() == null) {
                    stmnt.O(14);
                } else {
                    stmnt.B(14, value.getTitle());
                }
                stmnt.m0(15, value.getId());
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                return "DELETE FROM Passenger";
            }
        };
    }

    @Override
    public long insert(final Passenger model) {
        database.b();
        database.c();
        try {
            long result = insertionAdapter.k(model);
            database.u();
            return result;
        } finally {
            database.g();
        }
    }

    @Override
    public LiveData<List<Passenger>> observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c("SELECT * FROM Passenger ORDER BY id", 0);
        return database.i().d(new String[]{"Passenger"}, false, new Callable<List<Passenger>>() {
            @Override
            public List<Passenger> call() throws Exception {
                final Cursor _cursor = DBUtil.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
                    final int _cursorIndexOfLastName = CursorUtil.b(_cursor, "lastName");
                    final int _cursorIndexOfNameEn = CursorUtil.b(_cursor, "nameEn");
                    final int _cursorIndexOfLastNameEn = CursorUtil.b(_cursor, "lastNameEn");
                    final int _cursorIndexOfBirthDate = CursorUtil.b(_cursor, "birthDate");
                    final int _cursorIndexOfNationalCode = CursorUtil.b(_cursor, "nationalCode");
                    final int _cursorIndexOfPassportNumber = CursorUtil.b(_cursor, "passportNumber");
                    final int _cursorIndexOfPassportExpireDate = CursorUtil.b(_cursor, "passportExpireDate");
                    final int _cursorIndexOfNationality = CursorUtil.b(_cursor, "nationality");
                    final int _cursorIndexOfResidency = CursorUtil.b(_cursor, "residency");
                    final int _cursorIndexOfPassengerType = CursorUtil.b(_cursor, "passengerType");
                    final int _cursorIndexOfGender = CursorUtil.b(_cursor, "gender");
                    final int _cursorIndexOfTitle = CursorUtil.b(_cursor, "title");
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

            @Override
            protected void finalize() {
                _statement.f();
            }
        });
    }

    @Override
    public Passenger findById(final String nationalCode) {
        final String _sql = "SELECT * FROM Passenger WHERE nationalCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
        int _argIndex = 1;
        if (nationalCode == null) {
            _statement.O(_argIndex);
        } else {
            _statement.B(_argIndex, nationalCode);
        }
        database.b();
        final Cursor _cursor = DBUtil.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
            final int _cursorIndexOfLastName = CursorUtil.b(_cursor, "lastName");
            final int _cursorIndexOfNameEn = CursorUtil.b(_cursor, "nameEn");
            final int _cursorIndexOfLastNameEn = CursorUtil.b(_cursor, "lastNameEn");
            final int _cursorIndexOfBirthDate = CursorUtil.b(_cursor, "birthDate");
            final int _cursorIndexOfNationalCode = CursorUtil.b(_cursor, "nationalCode");
            final int _cursorIndexOfPassportNumber = CursorUtil.b(_cursor, "passportNumber");
            final int _cursorIndexOfPassportExpireDate = CursorUtil.b(_cursor, "passportExpireDate");
            final int _cursorIndexOfNationality = CursorUtil.b(_cursor, "nationality");
            final int _cursorIndexOfResidency = CursorUtil.b(_cursor, "residency");
            final int _cursorIndexOfPassengerType = CursorUtil.b(_cursor, "passengerType");
            final int _cursorIndexOfGender = CursorUtil.b(_cursor, "gender");
            final int _cursorIndexOfTitle = CursorUtil.b(_cursor, "title");
            final Passenger _result;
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
            _statement.f();
        }
    }
}
