/*
 * Stores Branch entities in the Branch table of a Room database and reads them back. The
 * constructor builds an insert-or-replace adapter and a delete-by-branchId adapter.
 * insertAndReturnId and delete reuse those adapters, each wrapping its single statement in its own
 * transaction and refusing to run on the main thread. observeAll returns LiveData whose query
 * re-runs whenever Room's invalidation tracker reports a change to the Branch table, mapping every
 * row into a new Branch object.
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

import co.dalvevel.izmb.db.entity.Branch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BranchDaoImpl implements BranchDao {
  /**
   * Database shared by both adapters and by the observed query; every statement and transaction
   * goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Branch into the INSERT OR REPLACE statement; reused by every insertAndReturnId call.
   */
  private final EntityInsertionAdapter<Branch> __insertionAdapterOfBranch;

  /**
   * Binds only the branchId of a Branch into the DELETE statement; reused by every delete call.
   */
  private final EntityDeletionOrUpdateAdapter<Branch> __deletionAdapterOfBranch;

  public BranchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBranch = new EntityInsertionAdapter<Branch>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a Branch whose branchId already exists replaces the old row
        // instead of failing. The column list fixes the bind positions used below: branchId is 1
        // and phone is 10.
        return "INSERT OR REPLACE INTO `Branch` (`branchId`,`address`,`bank`,`branchType`,`code`,`fax`,`latitude`,`longitude`,`name`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        // branchId and the two coordinates are bound without a null check. Each string column
        // below binds SQL NULL when its getter returns null, so null fields survive the round trip
        // through observeAll.
        stmt.bindLong(1, value.getBranchId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getBank() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBank());
        }
        if (value.getBranchType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBranchType());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getFax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFax());
        }
        // Coordinates are stored as REAL and read back with getDouble in observeAll.
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
      }
    };
    this.__deletionAdapterOfBranch = new EntityDeletionOrUpdateAdapter<Branch>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is matched, so the other fields of the Branch passed to delete have
        // no effect on which row goes.
        return "DELETE FROM `Branch` WHERE `branchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        stmt.bindLong(1, value.getBranchId());
      }
    };
    new EntityDeletionOrUpdateAdapter<Branch>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Branch` SET `branchId` = ?,`address` = ?,`bank` = ?,`branchType` = ?,`code` = ?,`fax` = ?,`latitude` = ?,`longitude` = ?,`name` = ?,`phone` = ? WHERE `branchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        stmt.bindLong(1, value.getBranchId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getBank() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBank());
        }
        if (value.getBranchType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBranchType());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getFax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFax());
        }
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        stmt.bindLong(11, value.getBranchId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Branch";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Branch>> observeAll() {
    final String _sql = "SELECT * FROM Branch ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables whose changes re-run the callable, and false means the query is
    // not wrapped in a transaction. The callable runs when the LiveData is active and again after
    // the Branch table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Branch"}, false, new Callable<List<Branch>>() {
      @Override
      public List<Branch> call() throws Exception {
        // The same acquired statement is queried on every re-run, so it is released only in
        // finalize rather than after the first read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
          final int _cursorIndexOfBranchType = CursorUtil.getColumnIndexOrThrow(_cursor, "branchType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final List<Branch> _result = new ArrayList<Branch>(_cursor.getCount());
          // An empty table yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final Branch _item;
            _item = new Branch();
            _item.setBranchId(_cursor.getLong(_cursorIndexOfBranchId));
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setBank(_cursor.getString(_cursorIndexOfBank));
            _item.setBranchType(_cursor.getString(_cursorIndexOfBranchType));
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _item.setFax(_cursor.getString(_cursorIndexOfFax));
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a getter or setter throws mid-row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is garbage collected, which can only
        // happen after the LiveData holding it is unreachable.
        _statement.release();
      }
    });
  }

  @Override
  public long insertAndReturnId(final Branch branch) {
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfBranch.insertAndReturnId(branch);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Branch branch) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded. A Branch with no matching
      // row deletes nothing and raises no error.
      __deletionAdapterOfBranch.handle(branch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
