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
    private final RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<PushNotification> insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<PushNotification> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public PushNotificationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<PushNotification>(database) {
            @Override
            public String d() {
                return "INSERT OR ABORT INTO `PushNotification` (`id`,`userId`,`token`,`fullName`,`username`,`password`,`mobile`,`nextCall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement stmnt, PushNotification value) {
                stmnt.m0(1, value.getId());
                if (value.getUserId() == null) {
                    stmnt.O(2);
                } else {
                    stmnt.B(2, value.getUserId());
                }
                if (value.getToken() == null) {
                    stmnt.O(3);
                } else {
                    stmnt.B(3, value.getToken());
                }
                if (value.getFullName() == null) {
                    stmnt.O(4);
                } else {
                    stmnt.B(4, value.getFullName());
                }
                if (value.getUsername() == null) {
                    stmnt.O(5);
                } else {
                    stmnt.B(5, value.getUsername());
                }
                if (value.getPassword() == null) {
                    stmnt.O(6);
                } else {
                    stmnt.B(6, value.getPassword());
                }
                if (value.getMobile() == null) {
                    stmnt.O(7);
                } else {
                    stmnt.B(7, value.getMobile());
                }
                stmnt.m0(8, value.getNextCall());
            }
        };
        // The delete adapter is built but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<PushNotification>(database) {
            @Override
            public String d() {
                return "DELETE FROM `PushNotification` WHERE `id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement stmnt, PushNotification value) {
                stmnt.m0(1, value.getId());
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<PushNotification>(database) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `PushNotification` SET `id` = ?,`userId` = ?,`token` = ?,`fullName` = ?,`username` = ?,`password` = ?,`mobile` = ?,`nextCall` = ? WHERE `id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement stmnt, PushNotification value) {
                stmnt.m0(1, value.getId());
                if (value.getUserId() == null) {
                    stmnt.O(2);
                } else {
                    stmnt.B(2, value.getUserId());
                }
                if (value.getToken() == null) {
                    stmnt.O(3);
                } else {
                    stmnt.B(3, value.getToken());
                }
                if (value.getFullName() == null) {
                    stmnt.O(4);
                } else {
                    stmnt.B(4, value.getFullName());
                }
                if (value.getUsername() == null) {
                    stmnt.O(5);
                } else {
                    stmnt.B(5, value.getUsername());
                }
                if (value.getPassword() == null) {
                    stmnt.O(6);
                } else {
                    stmnt.B(6, value.getPassword());
                }
                if (value.getMobile() == null) {
                    stmnt.O(7);
                } else {
                    stmnt.B(7, value.getMobile());
                }
                stmnt.m0(8, value.getNextCall());
                stmnt.m0(9, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                return "DELETE FROM PushNotification";
            }
        };
    }

    @Override
    public void insert(final PushNotification anything) {
        database.b();
        database.c();
        try {
            insertionAdapter.i(anything);
            database.u();
        } finally {
            database.g();
        }
    }

    @Override
    public void update(final PushNotification anything) {
        database.b();
        database.c();
        try {
            updateAdapter.h(anything);
            database.u();
        } finally {
            database.g();
        }
    }

    @Override
    public void clear() {
        database.b();
        SupportSQLiteStatement _stmt = deleteAllStatement.a();
        database.c();
        try {
            _stmt.G();
            database.u();
        } finally {
            database.g();
            deleteAllStatement.f(_stmt);
        }
    }

    @Override
    public LiveData<Integer> observeNextCall() {
        final String _sql = "SELECT nextCall FROM PushNotification ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 0);
        return database.i().d(new String[]{"PushNotification"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.b(database, _statement, false, null);
                try {
                    final Integer _result;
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

            @Override
            protected void finalize() {
                _statement.f();
            }
        });
    }

    @Override
    public PushNotification findLatest() {
        final String _sql = "SELECT * FROM PushNotification ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 0);
        database.b();
        final Cursor _cursor = DBUtil.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.b(_cursor, "userId");
            final int _cursorIndexOfToken = CursorUtil.b(_cursor, "token");
            final int _cursorIndexOfFullName = CursorUtil.b(_cursor, "fullName");
            final int _cursorIndexOfUsername = CursorUtil.b(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.b(_cursor, "password");
            final int _cursorIndexOfMobile = CursorUtil.b(_cursor, "mobile");
            final int _cursorIndexOfNextCall = CursorUtil.b(_cursor, "nextCall");
            final PushNotification _result;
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
                _tmpNextCall = _cursor.getInt(_cursorIndexOfNextCall);
                _result.setNextCall(_tmpNextCall);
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
