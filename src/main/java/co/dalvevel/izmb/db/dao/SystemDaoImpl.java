/*
 * Maps one `System` row to and from SQLite through Room, and all four public methods share the
 * same RoomDatabase. The two statement adapters are built once in the constructor: the insertion
 * adapter writes an `INSERT OR REPLACE`, and the update adapter writes an `UPDATE` keyed on `id`.
 * Each fills its placeholders from a `System` object, turning dates into longs and spreading the
 * nested `VersionInfo` across five columns. `get()` reads the row once. `observe()` wraps the same
 * read in LiveData, which runs again whenever the `System` table changes. Both reads rebuild the
 * nested object the same way.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.converters.DateConverter;
import co.dalvevel.izmb.db.entity.System;
import co.dalvevel.izmb.model.version.VersionInfo;

import java.util.concurrent.Callable;

public final class SystemDaoImpl implements SystemDao {
    /**
     * Shared by every method and by both adapters; all reads, writes and transactions go through
     * this one instance.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<System> __insertionAdapterOfSystem;
    private final EntityDeletionOrUpdateAdapter<System> __updateAdapterOfSystem;

    public SystemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // With `INSERT OR REPLACE`, inserting a row whose `id` already exists replaces the old row
        // instead of failing.
        this.__insertionAdapterOfSystem = new EntityInsertionAdapter<System>(__db) {

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `System` (`id`,`branchesLastUpdateDate`,`widgetsLastUpdateDate`,`versionLastNotifyDate`,`versionName`,`versionCode`,`downloadUrl`,`moreInfoUrl`,`versionStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, System system) {
                statement.bindLong(1, system.getId());
                // Each date is converted to a long; a null date gives a null Long and is stored as
                // SQL NULL rather than a number.
                Long dateToLong = DateConverter.dateToLong(system.getBranchesLastUpdateDate());
                if (dateToLong == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, dateToLong.longValue());
                }
                Long dateToLong2 = DateConverter.dateToLong(system.getWidgetsLastUpdateDate());
                if (dateToLong2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, dateToLong2.longValue());
                }
                Long dateToLong3 = DateConverter.dateToLong(system.getVersionLastNotifyDate());
                if (dateToLong3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, dateToLong3.longValue());
                }
                // The embedded version occupies columns 5 to 9. When it is absent, all five are
                // bound NULL, which is the state `get()` reads back as a null `VersionInfo`.
                VersionInfo lastVersion = system.getLastVersion();
                if (lastVersion != null) {
                    if (lastVersion.getVersionName() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, lastVersion.getVersionName());
                    }
                    if (lastVersion.getVersionCode() == null) {
                        statement.bindNull(6);
                    } else {
                        // The Integer version code is widened to long, because SQLite binding only
                        // takes long for integers.
                        statement.bindLong(6, (long) lastVersion.getVersionCode().intValue());
                    }
                    if (lastVersion.getDownloadUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, lastVersion.getDownloadUrl());
                    }
                    if (lastVersion.getMoreInfoUrl() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, lastVersion.getMoreInfoUrl());
                    }
                    if (lastVersion.getVersionStatus() == null) {
                        statement.bindNull(9);
                        return;
                    } else {
                        statement.bindString(9, lastVersion.getVersionStatus());
                        return;
                    }
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
            }
        };
        // The update matches the existing row by `id`. If no row has that id, the statement
        // changes nothing and raises no error.
        this.__updateAdapterOfSystem = new EntityDeletionOrUpdateAdapter<System>(__db) {

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `System` SET `id` = ?,`branchesLastUpdateDate` = ?,`widgetsLastUpdateDate` = ?,`versionLastNotifyDate` = ?,`versionName` = ?,`versionCode` = ?,`downloadUrl` = ?,`moreInfoUrl` = ?,`versionStatus` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, System system) {
                // Positions 1 to 9 are bound exactly as in the insertion adapter, so both writes
                // store a `System` in the same column layout.
                statement.bindLong(1, system.getId());
                Long dateToLong = DateConverter.dateToLong(system.getBranchesLastUpdateDate());
                if (dateToLong == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, dateToLong.longValue());
                }
                Long dateToLong2 = DateConverter.dateToLong(system.getWidgetsLastUpdateDate());
                if (dateToLong2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, dateToLong2.longValue());
                }
                Long dateToLong3 = DateConverter.dateToLong(system.getVersionLastNotifyDate());
                if (dateToLong3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, dateToLong3.longValue());
                }
                VersionInfo lastVersion = system.getLastVersion();
                if (lastVersion != null) {
                    if (lastVersion.getVersionName() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, lastVersion.getVersionName());
                    }
                    if (lastVersion.getVersionCode() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindLong(6, (long) lastVersion.getVersionCode().intValue());
                    }
                    if (lastVersion.getDownloadUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, lastVersion.getDownloadUrl());
                    }
                    if (lastVersion.getMoreInfoUrl() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, lastVersion.getMoreInfoUrl());
                    }
                    if (lastVersion.getVersionStatus() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, lastVersion.getVersionStatus());
                    }
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
                // The tenth placeholder is the `WHERE id = ?`. It gets the same id as position 1,
                // so an update never moves a row to a new id.
                statement.bindLong(10, system.getId());
            }
        };
    }

    @Override
    public void insert(System system) {
        // Room throws here if the call is made inside a suspending (coroutine) transaction, where
        // blocking calls are not allowed.
        this.__db.assertNotSuspendingTransaction();
        // The insert runs inside an explicit transaction. If the adapter throws,
        // `setTransactionSuccessful` is skipped and `endTransaction` rolls the change back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSystem.insert(system);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(System system) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // `handle` binds the object and runs the UPDATE. Its affected-row count is not used,
            // so zero matches goes unnoticed.
            this.__updateAdapterOfSystem.handle(system);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public System get() {
        // The query has no arguments. `LIMIT 1` with no `ORDER BY` returns whichever row SQLite
        // yields first, so the table is treated as holding one row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from System LIMIT 1 ", 0);
        this.__db.assertNotSuspendingTransaction();
        System system = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Every column index is looked up before any row is read; a missing column throws here
            // rather than yielding wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int branchesLastUpdateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branchesLastUpdateDate");
            int widgetsLastUpdateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetsLastUpdateDate");
            int versionLastNotifyDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionLastNotifyDate");
            int versionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
            int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
            int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            int moreInfoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moreInfoUrl");
            int versionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionStatus");
            // An empty table leaves `system` null, so callers get null rather than an empty
            // object.
            if (cursor.moveToFirst()) {
                // `VersionInfo` is null only when all five version columns are NULL. For example,
                // a row with only `versionCode` 42 gives `VersionInfo(null, 42, null, null,
                // null)`. The constructor takes status before the two URLs, which is not the
                // column order.
                VersionInfo versionInfo = (cursor.isNull(versionNameIndex) && cursor.isNull(versionCodeIndex) && cursor.isNull(downloadUrlIndex) && cursor.isNull(moreInfoUrlIndex) && cursor.isNull(versionStatusIndex)) ? null : new VersionInfo(cursor.getString(versionNameIndex), cursor.isNull(versionCodeIndex) ? null : Integer.valueOf(cursor.getInt(versionCodeIndex)), cursor.getString(versionStatusIndex), cursor.getString(downloadUrlIndex), cursor.getString(moreInfoUrlIndex));
                System result = new System();
                result.setId(cursor.getLong(idIndex));
                // A NULL date column is passed to `longToDate` as null instead of being read as 0.
                result.setBranchesLastUpdateDate(DateConverter.longToDate(cursor.isNull(branchesLastUpdateDateIndex) ? null : Long.valueOf(cursor.getLong(branchesLastUpdateDateIndex))));
                result.setWidgetsLastUpdateDate(DateConverter.longToDate(cursor.isNull(widgetsLastUpdateDateIndex) ? null : Long.valueOf(cursor.getLong(widgetsLastUpdateDateIndex))));
                result.setVersionLastNotifyDate(DateConverter.longToDate(cursor.isNull(versionLastNotifyDateIndex) ? null : Long.valueOf(cursor.getLong(versionLastNotifyDateIndex))));
                result.setLastVersion(versionInfo);
                system = result;
            }
            return system;
        } finally {
            // Both cleanups run even if mapping throws; releasing returns the query object to
            // Room's pool for reuse.
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<System> observe() {
        // The query is acquired once and reused by every re-run of the callable below, so it is
        // not released after each read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from System LIMIT 1 ", 0);
        // The LiveData watches the `System` table. Each insert or update through this DAO
        // invalidates it, which re-runs `call()` and emits the fresh row or null.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"System"}, false, new Callable<System>() {

            @Override
            public System call() {
                // The mapping is the same as in `get()`, including the all-NULL rule for the
                // nested version info.
                System system = null;
                Cursor cursor = DBUtil.query(SystemDaoImpl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int branchesLastUpdateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branchesLastUpdateDate");
                    int widgetsLastUpdateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetsLastUpdateDate");
                    int versionLastNotifyDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionLastNotifyDate");
                    int versionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
                    int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
                    int moreInfoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moreInfoUrl");
                    int versionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionStatus");
                    if (cursor.moveToFirst()) {
                        VersionInfo versionInfo = (cursor.isNull(versionNameIndex) && cursor.isNull(versionCodeIndex) && cursor.isNull(downloadUrlIndex) && cursor.isNull(moreInfoUrlIndex) && cursor.isNull(versionStatusIndex)) ? null : new VersionInfo(cursor.getString(versionNameIndex), cursor.isNull(versionCodeIndex) ? null : Integer.valueOf(cursor.getInt(versionCodeIndex)), cursor.getString(versionStatusIndex), cursor.getString(downloadUrlIndex), cursor.getString(moreInfoUrlIndex));
                        System result = new System();
                        result.setId(cursor.getLong(idIndex));
                        result.setBranchesLastUpdateDate(DateConverter.longToDate(cursor.isNull(branchesLastUpdateDateIndex) ? null : Long.valueOf(cursor.getLong(branchesLastUpdateDateIndex))));
                        result.setWidgetsLastUpdateDate(DateConverter.longToDate(cursor.isNull(widgetsLastUpdateDateIndex) ? null : Long.valueOf(cursor.getLong(widgetsLastUpdateDateIndex))));
                        result.setVersionLastNotifyDate(DateConverter.longToDate(cursor.isNull(versionLastNotifyDateIndex) ? null : Long.valueOf(cursor.getLong(versionLastNotifyDateIndex))));
                        result.setLastVersion(versionInfo);
                        system = result;
                    }
                    return system;
                } finally {
                    // Only the cursor is closed here; the query must stay alive for later re-runs.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
