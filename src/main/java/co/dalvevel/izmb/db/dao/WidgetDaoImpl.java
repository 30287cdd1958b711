/*
 * Keeps sections, widgets and the WidgetSection rows that place a widget in a section with an
 * order and a visible flag in a Room database, and reads them back. The constructor builds the
 * insert adapters, the id-keyed update adapter and the shared position statement that the write
 * methods run inside a transaction of their own. Reads are either one-shot lists and counts that
 * run on the calling thread, or LiveData whose query reruns whenever the Widget or WidgetSection
 * table changes. Every widget query joins Widget to WidgetSection on the widget id, keeps only
 * active widgets and sorts by the link's order.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.db.entity.WidgetSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WidgetDaoImpl implements WidgetDao {
  /**
   * Database shared by every adapter, statement and query here; it supplies the transactions, the
   * invalidation tracker behind the LiveData methods, and the check that blocking calls are not
   * made inside a suspending transaction.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Inserts sections for insertSections. Under INSERT OR ABORT a row that breaks a table
   * constraint makes the statement fail with an exception rather than replace the existing row,
   * and the transaction in insertSections then rolls back the whole batch.
   */
  private final androidx.room.EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  /**
   * Inserts widgets for insertWidgets with the same abort-on-conflict rule, so a batch holding one
   * conflicting widget is rolled back as a whole.
   */
  private final androidx.room.EntityInsertionAdapter<Widget> __insertionAdapterOfWidget_1;

  /**
   * Inserts WidgetSection links for insertWidgetSections, again aborting on a constraint conflict.
   */
  private final androidx.room.EntityInsertionAdapter<WidgetSection> __insertionAdapterOfWidgetSection_1;

  /**
   * Writes all five WidgetSection columns back for updateWidgetSection, locating the row by its
   * id.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<WidgetSection> __updateAdapterOfWidgetSection;

  /**
   * Position update shared across calls to updateWidgetPosition; each call acquires the statement,
   * binds it, runs it and releases it for the next call.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateWidgetPosition;

  /**
   * Builds every adapter and statement once against the given database; no SQL is run here.
   */
  public WidgetDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new androidx.room.EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Section` (`id`,`serverName`,`title`,`customizable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Section value) {
        // The section id is bound as a plain long with no null check, while serverName and title
        // may be null and are then bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // customizable is stored as an integer; getSectionsByCustomizable later filters on this
        // exact value.
        stmt.bindLong(4, value.getCustomizable());
      }
    };
    // Created but never used by any query method
    new androidx.room.EntityInsertionAdapter<Widget>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Widget` (`id`,`title`,`cover`,`link`,`loginRequired`,`cardSupport`,`depositSupport`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Widget value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        stmt.bindLong(5, value.getLoginRequired());
        stmt.bindLong(6, value.getCardSupport());
        stmt.bindLong(7, value.getDepositSupport());
        stmt.bindLong(8, value.getActive());
      }
    };
    this.__insertionAdapterOfWidget_1 = new androidx.room.EntityInsertionAdapter<Widget>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Widget` (`id`,`title`,`cover`,`link`,`loginRequired`,`cardSupport`,`depositSupport`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Widget value) {
        // The widget id is a nullable Long, so a widget whose id is null is written with NULL in
        // the id column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        // The four flags are plain ints bound as they are; the observe queries compare active,
        // cardSupport and depositSupport against these stored numbers, so for example active must
        // be exactly 1 for the widget to appear.
        stmt.bindLong(5, value.getLoginRequired());
        stmt.bindLong(6, value.getCardSupport());
        stmt.bindLong(7, value.getDepositSupport());
        stmt.bindLong(8, value.getActive());
      }
    };
    // Created but never used by any query method
    new androidx.room.EntityInsertionAdapter<WidgetSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WidgetSection` (`id`,`sectionId`,`widgetId`,`order`,`visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WidgetSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getWidgetId());
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getVisible());
      }
    };
    this.__insertionAdapterOfWidgetSection_1 = new androidx.room.EntityInsertionAdapter<WidgetSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `WidgetSection` (`id`,`sectionId`,`widgetId`,`order`,`visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WidgetSection value) {
        // Only the link's own id may be null; sectionId, widgetId, order and visible are
        // primitives and are always bound as numbers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getWidgetId());
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getVisible());
      }
    };
    // Created but never used by any query method
    new androidx.room.EntityDeletionOrUpdateAdapter<WidgetSection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WidgetSection` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WidgetSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Created but never used by any query method
    new androidx.room.EntityDeletionOrUpdateAdapter<Widget>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Widget` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Widget value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfWidgetSection = new androidx.room.EntityDeletionOrUpdateAdapter<WidgetSection>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the row keeps its id while the other four columns are
        // overwritten with the entity's values.
        return "UPDATE OR ABORT `WidgetSection` SET `id` = ?,`sectionId` = ?,`widgetId` = ?,`order` = ?,`visible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WidgetSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getWidgetId());
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getVisible());
        // The sixth placeholder is the WHERE id; a null id binds NULL there, and since id = NULL
        // is never true in SQL, such an entity updates no row.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateWidgetPosition = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the sectionId and widgetId pair instead of the link's id, so it changes order
        // and visible on every link row carrying that pair, and on none if no link exists.
        final String _query = "UPDATE WidgetSection SET `order` = ?, visible = ? WHERE sectionId = ? AND widgetId = ?";
        return _query;
      }
    };
    // Created but never used by any query method
    new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Widget WHERE id >= ? and id < ? ";
        return _query;
      }
    };
    // Created but never used by any query method
    new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WidgetSection WHERE widgetId >= ? and widgetId < ? ";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Widget>> observeWidgetsBySectionAndDepositSupport(long sectionId, int depositSupport) {
    // Rows come from joining each visible link in the given section to its widget, dropping
    // inactive widgets and those whose depositSupport differs from the argument, sorted by the
    // link's order. For sectionId 4 and depositSupport 1, a widget linked to section 4 with
    // visible 1, active 1 and depositSupport 1 is returned; the same widget with depositSupport 0
    // is left out.
    final String _sql = "SELECT Widget.* FROM Widget INNER JOIN WidgetSection ON WidgetSection.widgetId = Widget.id WHERE WidgetSection.sectionId = ? AND WidgetSection.visible = 1 AND Widget.active = 1 AND Widget.depositSupport = ? ORDER BY WidgetSection.`order`";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound once here, so every later rerun of the query uses these same values.
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, depositSupport);
    // Room reruns the callable whenever either named table changes; a change to Section alone does
    // not refresh this list. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // the result lacks a column, so renaming a Widget column breaks this mapping until the
          // names here match.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLoginRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "depositSupport");
          final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // Sized to the row count so the list does not grow while filling.
          final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Widget _item;
            final Long _tmpId;
            // Only id is read through an isNull check and kept as a Long; title, cover and link
            // come back as strings that may be null, and the four flags are read with getInt and
            // no null check.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final int _tmpLoginRequired;
            _tmpLoginRequired = _cursor.getInt(_cursorIndexOfLoginRequired);
            final int _tmpCardSupport;
            _tmpCardSupport = _cursor.getInt(_cursorIndexOfCardSupport);
            final int _tmpDepositSupport;
            _tmpDepositSupport = _cursor.getInt(_cursorIndexOfDepositSupport);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            // Constructor arguments follow the table's column order; swapping two of the same
            // type, such as title and cover, would compile and silently mix up the fields.
            _item = new Widget(_tmpId,_tmpTitle,_tmpCover,_tmpLink,_tmpLoginRequired,_tmpCardSupport,_tmpDepositSupport,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room only once this callable is garbage collected, which ties
        // its lifetime to the LiveData rather than to a single run.
        _statement.release();
      }
    });
  }

  @Override
  public int countWidgetSections() {
    // Counts every link row, visible or not. COUNT(*) yields exactly one row even for an empty
    // table, so the first branch reads 0 there; the else branch only covers a cursor with no row.
    final String _sql = "SELECT COUNT(*) FROM WidgetSection";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction, since this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // A one-shot query, so both the cursor and the statement are released here, unlike the
      // LiveData methods.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertWidgets(List<Widget> widgets) {
    // All widgets go in under one transaction: setTransactionSuccessful is reached only after the
    // last insert, so if the third of five aborts, endTransaction rolls back the first two as well
    // and the exception reaches the caller. An empty list commits an empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidget_1.insert(widgets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countSections() {
    // Same shape as countWidgetSections, over the Section table.
    final String _sql = "SELECT COUNT(*) FROM Section";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertWidgetSections(List<WidgetSection> widgetSections) {
    // One transaction per batch, so a conflicting link aborts and rolls back the whole list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidgetSection_1.insert(widgetSections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWidgetSection(WidgetSection widgetSection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-keyed UPDATE for this one entity; the number of rows changed is
      // dropped, so an entity whose id matches no row updates nothing and raises no error.
      __updateAdapterOfWidgetSection.handle(widgetSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countWidgets() {
    // Counts all widgets, including inactive ones that the observe queries filter out.
    final String _sql = "SELECT COUNT(*) FROM Widget";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Section> getSectionsByCustomizable(int customizable) {
    // Exact match on the stored integer, with no ORDER BY, so the list follows whatever order
    // SQLite returns.
    final String _sql = "SELECT * FROM Section WHERE customizable = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customizable);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCustomizable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customizable");
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Section _item;
        final long _tmpId;
        // Unlike Widget, the Section id is read as a primitive long without a null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpCustomizable;
        _tmpCustomizable = _cursor.getInt(_cursorIndexOfCustomizable);
        // Arguments follow the column order id, serverName, title, customizable, matching the
        // insert adapter's binding.
        _item = new Section(_tmpId,_tmpServerName,_tmpTitle,_tmpCustomizable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like observeWidgetsBySectionAndDepositSupport, but with no support filter: every visible link to an
   * active widget in the section.
   */
  @Override
  public LiveData<List<Widget>> observeWidgetsBySectionId(long sectionId) {
    final String _sql = "SELECT Widget.* FROM Widget INNER JOIN WidgetSection ON WidgetSection.widgetId = Widget.id WHERE WidgetSection.sectionId = ? AND WidgetSection.visible = 1 AND Widget.active = 1 ORDER BY WidgetSection.`order`";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One argument is bound; as in the other observe methods, the statement is kept for reruns and
    // released in finalize.
    _statement.bindLong(_argIndex, sectionId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLoginRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "depositSupport");
          final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Widget _item;
            final Long _tmpId;
            // The row mapping repeats the depositSupport query field for field; a change to the
            // Widget constructor has to be made in each copy.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final int _tmpLoginRequired;
            _tmpLoginRequired = _cursor.getInt(_cursorIndexOfLoginRequired);
            final int _tmpCardSupport;
            _tmpCardSupport = _cursor.getInt(_cursorIndexOfCardSupport);
            final int _tmpDepositSupport;
            _tmpDepositSupport = _cursor.getInt(_cursorIndexOfDepositSupport);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item = new Widget(_tmpId,_tmpTitle,_tmpCover,_tmpLink,_tmpLoginRequired,_tmpCardSupport,_tmpDepositSupport,_tmpActive);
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
  public void insertSections(List<Section> sections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch insert under one transaction; a constraint failure on any section rolls back all of
      // them.
      __insertionAdapterOfSection.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Widget>> observeWidgetsBySectionAndCardSupport(long sectionId, int cardSupport) {
    // Same as the depositSupport query but filtering on cardSupport: for sectionId 4 and
    // cardSupport 1, only visible links to active widgets whose cardSupport is 1 are returned, in
    // link order.
    final String _sql = "SELECT Widget.* FROM Widget INNER JOIN WidgetSection ON WidgetSection.widgetId = Widget.id WHERE WidgetSection.sectionId = ? AND WidgetSection.visible = 1 AND Widget.active = 1 AND Widget.cardSupport = ? ORDER BY WidgetSection.`order`";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cardSupport);
    // Reruns on changes to Widget or WidgetSection, so toggling a link's visible flag or a
    // widget's cardSupport refreshes this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLoginRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "depositSupport");
          final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Widget _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final int _tmpLoginRequired;
            _tmpLoginRequired = _cursor.getInt(_cursorIndexOfLoginRequired);
            final int _tmpCardSupport;
            _tmpCardSupport = _cursor.getInt(_cursorIndexOfCardSupport);
            final int _tmpDepositSupport;
            _tmpDepositSupport = _cursor.getInt(_cursorIndexOfDepositSupport);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item = new Widget(_tmpId,_tmpTitle,_tmpCover,_tmpLink,_tmpLoginRequired,_tmpCardSupport,_tmpDepositSupport,_tmpActive);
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
  public List<WidgetSection> getWidgetSectionsBySection(long sectionId) {
    // Returns every link of the section, hidden ones included, sorted by widgetId rather than by
    // order; links to widgets 9, 2 and 5 come back as 2, 5, 9 whatever their order values.
    final String _sql = "SELECT * FROM WidgetSection WHERE sectionId = ? ORDER BY widgetId";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfWidgetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVisible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final List<WidgetSection> _result = new ArrayList<WidgetSection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetSection _item;
        final Long _tmpId;
        // The link id is nullable and read through isNull; the other four columns are primitives.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpSectionId;
        _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
        final long _tmpWidgetId;
        _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item = new WidgetSection(_tmpId,_tmpSectionId,_tmpWidgetId,_tmpOrder,_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WidgetListItem>> observeWidgetListItems(long sectionId) {
    // Unlike the other observe queries this one has no visible filter, so hidden links to active
    // widgets are included, each paired with its link's order and visible value. The extra columns
    // are named order and visible, which no Widget column uses, so the by-name lookups below find
    // them unambiguously.
    final String _sql = "SELECT Widget.*, WidgetSection.`order`, WidgetSection.visible FROM Widget INNER JOIN WidgetSection ON WidgetSection.widgetId = Widget.id WHERE WidgetSection.sectionId = ? AND Widget.active = 1 ORDER BY WidgetSection.`order`";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Widget","WidgetSection"}, false, new Callable<List<WidgetListItem>>() {
      @Override
      public List<WidgetListItem> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLoginRequired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "depositSupport");
          final int _cursorIndexOfActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfVisible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<WidgetListItem> _result = new ArrayList<WidgetListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WidgetListItem _item;
            final Widget _tmpWidget;
            // The embedded widget stays null when all of its columns are null
            if (!((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfLoginRequired) && _cursor.isNull(_cursorIndexOfCardSupport) && _cursor.isNull(_cursorIndexOfDepositSupport) && _cursor.isNull(_cursorIndexOfActive)))) {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpCover;
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
              final String _tmpLink;
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
              final int _tmpLoginRequired;
              _tmpLoginRequired = _cursor.getInt(_cursorIndexOfLoginRequired);
              final int _tmpCardSupport;
              _tmpCardSupport = _cursor.getInt(_cursorIndexOfCardSupport);
              final int _tmpDepositSupport;
              _tmpDepositSupport = _cursor.getInt(_cursorIndexOfDepositSupport);
              final int _tmpActive;
              _tmpActive = _cursor.getInt(_cursorIndexOfActive);
              _tmpWidget = new Widget(_tmpId,_tmpTitle,_tmpCover,_tmpLink,_tmpLoginRequired,_tmpCardSupport,_tmpDepositSupport,_tmpActive);
            } else {
              _tmpWidget = null;
            }
            // order and visible are read outside the widget's null check, so each item gets them
            // even when its widget is null.
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpVisible;
            _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
            // Each item bundles the widget with its position and visibility in this one section.
            _item = new WidgetListItem(_tmpWidget,_tmpOrder,_tmpVisible);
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
  public List<Section> getAllSections() {
    // Every section, customizable or not, in no fixed order.
    final String _sql = "SELECT * FROM Section";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCustomizable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customizable");
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Section _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpCustomizable;
        _tmpCustomizable = _cursor.getInt(_cursorIndexOfCustomizable);
        _item = new Section(_tmpId,_tmpServerName,_tmpTitle,_tmpCustomizable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateWidgetPosition(long sectionId, long widgetId, int order, int visible) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding. Placeholders are bound in their SQL order,
    // which differs from the parameter order: order and visible first, then sectionId and
    // widgetId. Calling updateWidgetPosition(2, 7, 0, 1) sets order 0 and visible 1 on the link of
    // widget 7 in section 2.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWidgetPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, visible);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, widgetId);
    // The transaction starts only after binding; the row count from executeUpdateDelete is
    // dropped, so a pair with no link row changes nothing and raises no error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so the statement is available to the next
      // call even when the update throws.
      __preparedStmtOfUpdateWidgetPosition.release(_stmt);
    }
  }
}
