/*
 * Stores Calendar event rows in the Calendar table of a Room database and serves them back as
 * observable lists. The constructor builds an insert adapter, a delete-by-id adapter and an
 * update-by-id adapter once. insert, insertList, delete and update each run their adapter inside a
 * single transaction and refuse the main thread. The three queries share one row-mapping shape,
 * differing only in WHERE clause and bound arguments, and each returns LiveData that re-runs when
 * the Calendar table changes. The eventType column passes through CalendarEventTypeConverter in
 * both directions.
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

import co.dalvevel.izmb.db.converters.CalendarEventTypeConverter;
import co.dalvevel.izmb.db.entity.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CalendarDaoImpl implements CalendarDao {
  /**
   * Database behind every adapter, query and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertList, so both follow the same nullif and OR ABORT rules.
   */
  private final EntityInsertionAdapter<Calendar> __insertionAdapterOfCalendar;

  /**
   * Used by delete; binds only the id.
   */
  private final EntityDeletionOrUpdateAdapter<Calendar> __deletionAdapterOfCalendar;

  /**
   * Used by update; rewrites every column of the row whose id matches.
   */
  private final EntityDeletionOrUpdateAdapter<Calendar> __updateAdapterOfCalendar;

  public CalendarDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendar = new EntityInsertionAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can generate the key. A new
        // Calendar with id 0 gets a generated id, while one with id 7 is written as 7. OR ABORT
        // makes a duplicate id throw a constraint exception and the surrounding transaction roll
        // back, unlike the OR REPLACE used for Branch.
        return "INSERT OR ABORT INTO `Calendar` (`id`,`day`,`month`,`year`,`Hday`,`Hmonth`,`Hyear`,`Mday`,`Mmonth`,`Myear`,`time`,`event`,`Hevent`,`Mevent`,`isHoliday`,`eventType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        // Position 1 is the id, later passed through nullif. The day, month and year integers and
        // the Hday, Hyear, Mday and Myear integers are bound without null checks.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDay());
        stmt.bindLong(3, value.getMonth());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getHday());
        // Hmonth and Mmonth are strings and bind SQL NULL when absent.
        if (value.getHmonth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHmonth());
        }
        stmt.bindLong(7, value.getHyear());
        stmt.bindLong(8, value.getMday());
        if (value.getMmonth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMmonth());
        }
        stmt.bindLong(10, value.getMyear());
        // time is nullable, so a missing time is stored as NULL rather than 0; the readers below
        // keep that distinction.
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTime());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEvent());
        }
        if (value.getHevent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHevent());
        }
        if (value.getMevent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMevent());
        }
        // isHoliday is stored as a plain integer, and the read side passes it back through getInt
        // unchanged.
        stmt.bindLong(15, value.getIsHoliday());
        // The event type is stored as the integer from eventTypeToOrdinal and rebuilt by
        // eventTypeFromOrdinal in each query. Changing one of those converter methods without the
        // other would misread stored rows.
        stmt.bindLong(16, CalendarEventTypeConverter.eventTypeToOrdinal(value.getEventType()));
      }
    };
    this.__deletionAdapterOfCalendar = new EntityDeletionOrUpdateAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched; the rest of the Calendar passed in is ignored.
        return "DELETE FROM `Calendar` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCalendar = new EntityDeletionOrUpdateAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // Sets all sixteen columns, id included, on the row found by id. Positions 1 and 17
        // receive the same id, so the key itself does not change. OR ABORT makes a constraint
        // violation throw.
        return "UPDATE OR ABORT `Calendar` SET `id` = ?,`day` = ?,`month` = ?,`year` = ?,`Hday` = ?,`Hmonth` = ?,`Hyear` = ?,`Mday` = ?,`Mmonth` = ?,`Myear` = ?,`time` = ?,`event` = ?,`Hevent` = ?,`Mevent` = ?,`isHoliday` = ?,`eventType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDay());
        stmt.bindLong(3, value.getMonth());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getHday());
        if (value.getHmonth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHmonth());
        }
        stmt.bindLong(7, value.getHyear());
        stmt.bindLong(8, value.getMday());
        if (value.getMmonth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMmonth());
        }
        stmt.bindLong(10, value.getMyear());
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTime());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEvent());
        }
        if (value.getHevent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHevent());
        }
        if (value.getMevent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMevent());
        }
        stmt.bindLong(15, value.getIsHoliday());
        stmt.bindLong(16, CalendarEventTypeConverter.eventTypeToOrdinal(value.getEventType()));
        stmt.bindLong(17, value.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Calendar where eventType=1 ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Calendar... calendar) {
    // All passed entities are inserted in one transaction, so if any insert aborts on a duplicate
    // id, the earlier ones in the same call are rolled back too. An empty array inserts nothing.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendar.insert(calendar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Calendar>> getAllEvents() {
    // Returns every Calendar row, in whatever order SQLite yields them, since there is no ORDER
    // BY.
    final String _sql = "select * from Calendar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable while the LiveData is active and after any write to the Calendar table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Calendar"}, false, new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
        // Reuses the statement acquired above on every re-run; it is released only in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name once per run; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfHday = CursorUtil.getColumnIndexOrThrow(_cursor, "Hday");
          final int _cursorIndexOfHmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Hmonth");
          final int _cursorIndexOfHyear = CursorUtil.getColumnIndexOrThrow(_cursor, "Hyear");
          final int _cursorIndexOfMday = CursorUtil.getColumnIndexOrThrow(_cursor, "Mday");
          final int _cursorIndexOfMmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Mmonth");
          final int _cursorIndexOfMyear = CursorUtil.getColumnIndexOrThrow(_cursor, "Myear");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfHevent = CursorUtil.getColumnIndexOrThrow(_cursor, "Hevent");
          final int _cursorIndexOfMevent = CursorUtil.getColumnIndexOrThrow(_cursor, "Mevent");
          final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          // Presizes the list to the row count; an empty table gives an empty list.
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Calendar _item;
            _item = new Calendar();
            // Each row becomes a fresh Calendar, filled through its setters in column order.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setDay(_cursor.getInt(_cursorIndexOfDay));
            _item.setMonth(_cursor.getInt(_cursorIndexOfMonth));
            _item.setYear(_cursor.getInt(_cursorIndexOfYear));
            _item.setHday(_cursor.getInt(_cursorIndexOfHday));
            _item.setHmonth(_cursor.getString(_cursorIndexOfHmonth));
            _item.setHyear(_cursor.getInt(_cursorIndexOfHyear));
            _item.setMday(_cursor.getInt(_cursorIndexOfMday));
            _item.setMmonth(_cursor.getString(_cursorIndexOfMmonth));
            _item.setMyear(_cursor.getInt(_cursorIndexOfMyear));
            // getInt returns a primitive and cannot yield null, so isNull is checked first to keep
            // a missing time as null instead of 0.
            final Integer _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            _item.setEvent(_cursor.getString(_cursorIndexOfEvent));
            _item.setHevent(_cursor.getString(_cursorIndexOfHevent));
            _item.setMevent(_cursor.getString(_cursorIndexOfMevent));
            _item.setIsHoliday(_cursor.getInt(_cursorIndexOfIsHoliday));
            // Turns the stored integer back into the event type, mirroring eventTypeToOrdinal used
            // at write time.
            _item.setEventType(CalendarEventTypeConverter.eventTypeFromOrdinal(_cursor.getInt(_cursorIndexOfEventType)));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping failure does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the callable is garbage collected, after the LiveData
        // holding it is gone.
        _statement.release();
      }
    });
  }

  @Override
  public void update(final Calendar calendar) {
    // Throws if called on the main thread, unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded. A Calendar whose id is not stored changes nothing
      // and raises no error.
      __updateAdapterOfCalendar.handle(calendar);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; an exception from the adapter
      // skips that call, and the transaction rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Calendar... calendars) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Deletes each Calendar by id inside this one transaction; ids not present are skipped
      // without error.
      __deletionAdapterOfCalendar.handleMultiple(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Calendar>> getEventsByMonth(final int year, final int month) {
    // Filters on the month and year columns only, not on Hmonth, Hyear, Mmonth or Myear.
    final String _sql = "select * from Calendar where year=? and month = ?";
    // Two placeholders; the count must match the ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound once here, so the returned LiveData stays fixed to this year and month;
    // another month needs another call.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Calendar"}, false, new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
        // Runs the pre-bound statement; each re-run after a table change uses the same year and
        // month.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfHday = CursorUtil.getColumnIndexOrThrow(_cursor, "Hday");
          final int _cursorIndexOfHmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Hmonth");
          final int _cursorIndexOfHyear = CursorUtil.getColumnIndexOrThrow(_cursor, "Hyear");
          final int _cursorIndexOfMday = CursorUtil.getColumnIndexOrThrow(_cursor, "Mday");
          final int _cursorIndexOfMmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Mmonth");
          final int _cursorIndexOfMyear = CursorUtil.getColumnIndexOrThrow(_cursor, "Myear");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfHevent = CursorUtil.getColumnIndexOrThrow(_cursor, "Hevent");
          final int _cursorIndexOfMevent = CursorUtil.getColumnIndexOrThrow(_cursor, "Mevent");
          final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Calendar _item;
            _item = new Calendar();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setDay(_cursor.getInt(_cursorIndexOfDay));
            _item.setMonth(_cursor.getInt(_cursorIndexOfMonth));
            _item.setYear(_cursor.getInt(_cursorIndexOfYear));
            _item.setHday(_cursor.getInt(_cursorIndexOfHday));
            _item.setHmonth(_cursor.getString(_cursorIndexOfHmonth));
            _item.setHyear(_cursor.getInt(_cursorIndexOfHyear));
            _item.setMday(_cursor.getInt(_cursorIndexOfMday));
            _item.setMmonth(_cursor.getString(_cursorIndexOfMmonth));
            _item.setMyear(_cursor.getInt(_cursorIndexOfMyear));
            final Integer _tmpTime;
            // Same null guard as in getAllEvents, keeping a missing time as null.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            _item.setEvent(_cursor.getString(_cursorIndexOfEvent));
            _item.setHevent(_cursor.getString(_cursorIndexOfHevent));
            _item.setMevent(_cursor.getString(_cursorIndexOfMevent));
            _item.setIsHoliday(_cursor.getInt(_cursorIndexOfIsHoliday));
            _item.setEventType(CalendarEventTypeConverter.eventTypeFromOrdinal(_cursor.getInt(_cursorIndexOfEventType)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertList(final List<Calendar> calendars) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Uses the same adapter as insert, so the whole list goes in one transaction with the same
      // nullif and OR ABORT behaviour. An empty list writes nothing.
      __insertionAdapterOfCalendar.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Calendar>> getEventsByDate(final int year, final int month, final int day) {
    // Narrows getEventsByMonth by the day column; a day with no events yields an empty list.
    final String _sql = "select * from Calendar where year=? and month = ? and day=?";
    // Three placeholders, bound in order year, month, day at positions 1, 2 and 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    _argIndex = 3;
    _statement.bindLong(_argIndex, day);
    // Observes the whole Calendar table, so writes on other dates also trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Calendar"}, false, new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfHday = CursorUtil.getColumnIndexOrThrow(_cursor, "Hday");
          final int _cursorIndexOfHmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Hmonth");
          final int _cursorIndexOfHyear = CursorUtil.getColumnIndexOrThrow(_cursor, "Hyear");
          final int _cursorIndexOfMday = CursorUtil.getColumnIndexOrThrow(_cursor, "Mday");
          final int _cursorIndexOfMmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Mmonth");
          final int _cursorIndexOfMyear = CursorUtil.getColumnIndexOrThrow(_cursor, "Myear");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfHevent = CursorUtil.getColumnIndexOrThrow(_cursor, "Hevent");
          final int _cursorIndexOfMevent = CursorUtil.getColumnIndexOrThrow(_cursor, "Mevent");
          final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Calendar _item;
            _item = new Calendar();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setDay(_cursor.getInt(_cursorIndexOfDay));
            _item.setMonth(_cursor.getInt(_cursorIndexOfMonth));
            _item.setYear(_cursor.getInt(_cursorIndexOfYear));
            _item.setHday(_cursor.getInt(_cursorIndexOfHday));
            _item.setHmonth(_cursor.getString(_cursorIndexOfHmonth));
            _item.setHyear(_cursor.getInt(_cursorIndexOfHyear));
            _item.setMday(_cursor.getInt(_cursorIndexOfMday));
            _item.setMmonth(_cursor.getString(_cursorIndexOfMmonth));
            _item.setMyear(_cursor.getInt(_cursorIndexOfMyear));
            final Integer _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            _item.setEvent(_cursor.getString(_cursorIndexOfEvent));
            _item.setHevent(_cursor.getString(_cursorIndexOfHevent));
            _item.setMevent(_cursor.getString(_cursorIndexOfMevent));
            _item.setIsHoliday(_cursor.getInt(_cursorIndexOfIsHoliday));
            _item.setEventType(CalendarEventTypeConverter.eventTypeFromOrdinal(_cursor.getInt(_cursorIndexOfEventType)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
