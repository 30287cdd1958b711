/*
 * Maps BankCard objects to and from the BankCard table of a Room database, and every method
 * reaches that database through the one shared __db handle. Writes go through entity adapters or
 * reusable prepared statements, each wrapped in a transaction that is marked successful only after
 * the statement runs, so an exception rolls the write back. Reads bind their arguments into a
 * pooled query, walk a Cursor by column name, and rebuild each BankCard from nine constructor
 * values plus four setters. One-shot reads release the query in a finally block, while the
 * LiveData reads keep it bound and re-run it whenever the invalidation tracker reports a write to
 * the tables they name. Owner-filtered reads also return rows whose cif is NULL, and several other
 * reads and one delete touch only those rows.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance is tied to the RoomDatabase passed to its constructor, and the adapters and shared
 * statements built there are reused by every call for the life of the object.
 */
public final class BankCardDaoImpl implements BankCardDao {
  /**
   * The handle for every transaction, cursor query and invalidation-tracker subscription below;
   * the adapters and statements built in the constructor belong to this same database.
   */
  private final androidx.room.RoomDatabase __db;

  /**
   * Holds the INSERT text and its binding code; one instance serves both the single-card and the
   * list insert.
   */
  private final androidx.room.EntityInsertionAdapter<BankCard> __insertionAdapterOfBankCard;

  /**
   * Deletes by primary key only, so every other field of the card it is handed is ignored.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<BankCard> __deletionAdapterOfBankCard;

  /**
   * Rewrites all thirteen columns of the row whose id matches the card's id.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<BankCard> __updateAdapterOfBankCard;

  /**
   * Removes only rows whose cif is NULL; deleteAllCards uses it, while deleteAll is the one that
   * empties the table.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteWithoutCif;

  /**
   * Deletes rows whose cif equals the bound value; a NULL binding matches nothing, because cif =
   * NULL is never true in SQL.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteByCif;

  /**
   * Deletes every row carrying the bound pan, whatever its cif.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteByPan;

  /**
   * Unconditional delete of the whole table, used by deleteAll.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only SQL text and binding code are set up here; no statement is executed while the object is
   * built.
   */
  public BankCardDaoImpl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text with bind, and insertAndReturnId or insert later
    // run it once per card.
    this.__insertionAdapterOfBankCard = new androidx.room.EntityInsertionAdapter<BankCard>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, leaving the key for the database to
        // assign, while any non-zero id such as 12 is written as given. OR ABORT makes a
        // constraint clash throw, which then rolls back the transaction opened by the calling
        // method.
        return "INSERT OR ABORT INTO `BankCard` (`id`,`bankId`,`bankAccountId`,`pan`,`cvv2`,`expirationDate`,`title`,`balance`,`cif`,`allowedCifs`,`serverId`,`version`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Must fill all thirteen placeholders of the INSERT, and their positions follow the column
      // list in the SQL text, so reordering columns there means reordering these binds.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final BankCard value) {
        // Position 1 is the id that nullif inspects; position 2 is bankId, bound with no null
        // test, like syncStatus at 13.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBankId());
        // Nullable Long fields are checked first so a null becomes SQL NULL instead of being
        // unboxed, which would throw.
        if (value.getBankAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBankAccountId());
        }
        // Text fields take the same branch, so nulls go through bindNull rather than bindString.
        if (value.getPan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPan());
        }
        if (value.getCvv2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCvv2());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpirationDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // balance, like bankAccountId, is a nullable number and is stored as an integer column
        // value when present.
        if (value.getBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBalance());
        }
        if (value.getCif() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCif());
        }
        if (value.getAllowedCifs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAllowedCifs());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServerId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersion());
        }
        // syncStatus is always written as a number, so every stored row has a value the read
        // methods can pass to getInt.
        stmt.bindLong(13, value.getSyncStatus());
      }
    };
    // Delete and update share the adapter type; their handle method binds one card and executes
    // the statement.
    this.__deletionAdapterOfBankCard = new androidx.room.EntityDeletionOrUpdateAdapter<BankCard>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the one row keyed by the card's id; if no row has that id, the statement
        // affects nothing and raises no error.
        return "DELETE FROM `BankCard` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final BankCard value) {
        // Only the key is bound; for example, deleting a card object with id 5 and an outdated pan
        // still removes row 5.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter rewrites a row in place and never inserts one that is missing.
    this.__updateAdapterOfBankCard = new androidx.room.EntityDeletionOrUpdateAdapter<BankCard>(__db) {
      @Override
      public String createQuery() {
        // Both the SET id and the WHERE id receive the card's own id, so the key column keeps its
        // value and the row is found by id alone. OR ABORT turns a constraint clash into an
        // exception that rolls back updateCard's transaction.
        return "UPDATE OR ABORT `BankCard` SET `id` = ?,`bankId` = ?,`bankAccountId` = ?,`pan` = ?,`cvv2` = ?,`expirationDate` = ?,`title` = ?,`balance` = ?,`cif` = ?,`allowedCifs` = ?,`serverId` = ?,`version` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final BankCard value) {
        // Positions 1 to 13 mirror the INSERT binding order exactly, so the two bind methods must
        // change together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBankId());
        if (value.getBankAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBankAccountId());
        }
        if (value.getPan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPan());
        }
        if (value.getCvv2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCvv2());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpirationDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBalance());
        }
        if (value.getCif() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCif());
        }
        if (value.getAllowedCifs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAllowedCifs());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServerId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersion());
        }
        stmt.bindLong(13, value.getSyncStatus());
        // Position 14 is the WHERE key; for a card with id 9 the statement reads SET id = 9, ...
        // WHERE id = 9.
        stmt.bindLong(14, value.getId());
      }
    };
    // These two statements are built but never kept or used.
    new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE bankAccountId = ?";
        return _query;
      }
    };
    new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE cif IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithoutCif = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE cif IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCif = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE cif = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPan = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE pan = ?";
        return _query;
      }
    };
    // Has no placeholders, so callers acquire and execute it without binding anything.
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new row; this method does not write
   * that id back into the card object.
   */
  @Override
  public long insertCard(final BankCard bankCard) {
    // Fails fast when called inside a coroutine-based Room transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the insert so an aborted insert leaves the table as it was.
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      long _result = __insertionAdapterOfBankCard.insertAndReturnId(bankCard);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs before the result reaches the caller, so the returned id belongs to a committed row.
      __db.endTransaction();
    }
  }

  /**
   * All cards go in within one transaction: if the third of five aborts on a constraint, the first
   * two are rolled back too. An empty list commits a transaction that changed nothing.
   */
  @Override
  public void insertCards(final List<BankCard> bankCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its INSERT once for each element, in list order.
      __insertionAdapterOfBankCard.insert(bankCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row keyed by the card's id inside its own transaction; a card with no stored row
   * leaves the table unchanged.
   */
  @Override
  public void deleteCard(final BankCard bankCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBankCard.handle(bankCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes through the update adapter; a card whose id has no row changes nothing and returns
   * normally, and no count is returned to tell a miss from a hit.
   */
  @Override
  public void updateCard(final BankCard card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBankCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears every row whatever its cif, unlike deleteAllCards, which keeps owner-tagged rows.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and handed back in finally,
    // so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows removed, but the count is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes only rows whose cif equals the argument; rows with a NULL cif survive, and a null
   * argument deletes nothing.
   */
  @Override
  public void deleteCardsByOwner(final String cif) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCif.acquire();
    // Position 1 is bound on every call, null included, before the shared statement runs.
    if (cif == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, cif);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction keeps the statement reserved for the whole transaction.
      __preparedStmtOfDeleteByCif.release(_stmt);
    }
  }

  /**
   * Removes every row with this pan, whatever its cif, so an unowned card and owner-tagged rows
   * sharing the number all go; a null pan deletes nothing.
   */
  @Override
  public void deleteCardByPan(final String pan) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPan.acquire();
    if (pan == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pan);
    }
    __db.beginTransaction();
    try {
      // The delete runs inside its own transaction, so on an exception nothing is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPan.release(_stmt);
    }
  }

  /**
   * Returns the row with this id, or null when none exists; it runs at once on the calling thread
   * and releases the pooled query before returning.
   */
  @Override
  public BankCard getCardById(final long id) {
    final String _sql = "SELECT * FROM BankCard WHERE id = ? LIMIT 1";
    // acquire takes a query object from Room's pool sized for one argument, and release in the
    // finally block hands it back.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument index starts at 1, as SQLite placeholders are numbered from 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory first, and null supplies
    // no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, and a missing column throws
      // instead of reading the wrong data, so the order produced by SELECT * does not matter.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final BankCard _result;
      // moveToFirst is false on an empty result, which is how a missing id becomes a null return
      // instead of an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpBankId;
        // bankId is read straight into a primitive, while bankAccountId and balance go through
        // isNull first so a NULL column becomes a null Long.
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        // getString is used with no null test, so a NULL text column arrives as a null String.
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        // The constructor takes nine column values; id, serverId, version and syncStatus are
        // applied afterwards through setters, so a new column needs a matching change in one of
        // these two places.
        _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        // syncStatus is read with getInt, so stored values must fit in an int even though they are
        // bound as longs.
        _result.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the id once and returns LiveData that re-runs the same query after each write to
   * BankCard, emitting null while no row has that id.
   */
  @Override
  public LiveData<BankCard> observeCardById(final long id) {
    final String _sql = "SELECT * FROM BankCard WHERE id = ? LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table list decides which writes trigger a refresh, and false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard"}, false, new Callable<BankCard>() {
      @Override
      public BankCard call() {
        // No assertNotSuspendingTransaction call here, because the callable runs each time the
        // LiveData recomputes rather than when this method is called.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final BankCard _result;
          // An empty result emits null, so observers see null both before a card with this id
          // exists and after it is deleted.
          if (_cursor.moveToFirst()) {
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final Long _tmpBankAccountId;
            if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
              _tmpBankAccountId = null;
            } else {
              _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
            }
            final String _tmpPan;
            _tmpPan = _cursor.getString(_cursorIndexOfPan);
            final String _tmpCvv2;
            _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
            final String _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Long _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
            }
            final String _tmpCif;
            _tmpCif = _cursor.getString(_cursorIndexOfCif);
            final String _tmpAllowedCifs;
            _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
            _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpServerId;
            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            _result.setServerId(_tmpServerId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            _result.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the bound query stays alive because every later refresh
          // reuses it.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is finalized by the garbage collector,
      // once nothing references it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of the single best match for a pan and owner: the owner's own card first,
   * otherwise a card with no owner, otherwise null, re-evaluated after each write to BankCard.
   */
  @Override
  public LiveData<BankCard> observeCardByNumberAndOwner(final String pan, final String cif) {
    // Each branch tags its rows with tt, 1 for the exact owner match and 2 for an unowned card,
    // and ordering by tt before LIMIT 1 prefers the owner's row. With rows (pan P, cif A) and (pan
    // P, cif NULL), asking for P and A yields the first, P and B the second, and P with a null cif
    // the second, since cif = NULL matches nothing.
    final String _sql = "SELECT * FROM (SELECT 1 tt, c.* FROM BankCard c WHERE pan = ? AND cif = ? UNION SELECT 2 tt, c.* FROM BankCard c WHERE pan = ? AND cif IS NULL  ) t order by t.tt LIMIT 1";
    // Three placeholders are needed because pan appears in both branches: pan goes to positions 1
    // and 3, cif to 2.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    _argIndex = 2;
    if (cif == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cif);
    }
    // Position 3 repeats the pan; leaving it unbound would make the second branch compare pan with
    // NULL and never match.
    _argIndex = 3;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard"}, false, new Callable<BankCard>() {
      @Override
      public BankCard call() {
        // The same bound query is re-executed on every refresh, so the pan and cif chosen at call
        // time stay fixed for the life of the LiveData.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // The tt column from the subquery is also in the cursor but is never looked up, so it
          // does not reach the BankCard.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final BankCard _result;
          // If neither branch matches, the cursor is empty and the LiveData emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final Long _tmpBankAccountId;
            if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
              _tmpBankAccountId = null;
            } else {
              _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
            }
            final String _tmpPan;
            _tmpPan = _cursor.getString(_cursorIndexOfPan);
            final String _tmpCvv2;
            _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
            final String _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Long _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
            }
            final String _tmpCif;
            _tmpCif = _cursor.getString(_cursorIndexOfCif);
            final String _tmpAllowedCifs;
            _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
            _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpServerId;
            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            _result.setServerId(_tmpServerId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            _result.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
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
        _statement.release();
      }
    });
  }

  /**
   * Looks only at rows with no cif, so a card stored only under an owner is not found and null is
   * returned.
   */
  @Override
  public BankCard getCardByNumber(final String pan) {
    // Without ORDER BY, LIMIT 1 leaves unspecified which row is chosen when several unowned rows
    // share the pan.
    final String _sql = "SELECT * FROM BankCard WHERE pan = ? AND cif IS NULL LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    // The blocking query runs on the calling thread, so this check comes right before it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final BankCard _result;
      // A pan with no unowned row gives an empty cursor, and the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        _result.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes only rows whose cif is NULL, leaving every owner-tagged row in place; deleteAll is the
   * call that empties the table.
   */
  @Override
  public void deleteAllCards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithoutCif.acquire();
    __db.beginTransaction();
    try {
      // The shared statement has no arguments, so it runs as acquired.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithoutCif.release(_stmt);
    }
  }

  /**
   * Same lookup as observeCardByNumberAndOwner, run once on the calling thread: the owner's card
   * first, else an unowned card with that pan, else null.
   */
  @Override
  public BankCard getCardByNumberAndOwner(final String pan, final String cif) {
    // The SQL text must stay identical in both methods that use it if their results are to agree.
    final String _sql = "SELECT * FROM (SELECT 1 tt, c.* FROM BankCard c WHERE pan = ? AND cif = ? UNION SELECT 2 tt, c.* FROM BankCard c WHERE pan = ? AND cif IS NULL  ) t order by t.tt LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    _argIndex = 2;
    if (cif == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cif);
    }
    // The pan is bound a second time for the unowned branch of the UNION.
    _argIndex = 3;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final BankCard _result;
      // Only the first row after ordering by tt is read, which is the owner-matched row whenever
      // one exists.
      if (_cursor.moveToFirst()) {
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        _result.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every row, owned or not, in ascending id order, and a fresh list after each write to
   * BankCard; an empty table gives an empty list, never null.
   */
  @Override
  public LiveData<List<BankCard>> observeAllCards() {
    final String _sql = "SELECT * FROM BankCard ORDER BY id";
    // The query has no arguments yet still comes from the pool, and it is held until the callable
    // is finalized.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard"}, false, new Callable<List<BankCard>>() {
      @Override
      public List<BankCard> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // getCount sizes the list up front; moveToNext starts before the first row, so the loop
          // visits each row exactly once.
          final List<BankCard> _result = new ArrayList<BankCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BankCard _item;
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final Long _tmpBankAccountId;
            if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
              _tmpBankAccountId = null;
            } else {
              _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
            }
            final String _tmpPan;
            _tmpPan = _cursor.getString(_cursorIndexOfPan);
            final String _tmpCvv2;
            _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
            final String _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Long _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
            }
            final String _tmpCif;
            _tmpCif = _cursor.getString(_cursorIndexOfCif);
            final String _tmpAllowedCifs;
            _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
            _item = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpServerId;
            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            _item.setServerId(_tmpServerId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _item.setVersion(_tmpVersion);
            _item.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
            // Items are appended in cursor order, which keeps the ascending id order of the query.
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

  /**
   * Returns unowned cards together with those of the given cif, ordered by id; with a null cif
   * only the unowned cards come back.
   */
  @Override
  public List<BankCard> getCardsByOwner(final String cif) {
    // The OR means each call always includes the unowned rows; for owner A with rows of cif A, B
    // and NULL, the A and NULL rows return.
    final String _sql = "SELECT * FROM BankCard WHERE cif IS NULL OR cif = ? ORDER BY id";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cif == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cif);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // An empty match gives an empty list, not null.
      final List<BankCard> _result = new ArrayList<BankCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankCard _item;
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        _item = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _item.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pairs each visible card with its bank's logo and color; a card whose bankId has no Bank row is
   * dropped by the INNER JOIN.
   */
  @Override
  public LiveData<List<BankCardListItem>> observeCardListItems(final String cif) {
    // Only logo and color are taken from Bank, so the name id in the result is the card's column
    // and the lookups by name below do not clash.
    final String _sql = "SELECT BankCard.*, Bank.logo, Bank.color FROM BankCard INNER JOIN Bank ON Bank.id = BankCard.bankId WHERE cif IS NULL OR cif = ? ORDER BY id";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cif == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cif);
    }
    // Watching Bank as well as BankCard means a change to a logo or color also refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard","Bank"}, false, new Callable<List<BankCardListItem>>() {
      @Override
      public List<BankCardListItem> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // logo and color come from the joined Bank row and are stored on the list item, not on
          // the BankCard.
          final int _cursorIndexOfLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final List<BankCardListItem> _result = new ArrayList<BankCardListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BankCardListItem _item;
            final BankCard _item_1;
            // A card object is built unless every card column is NULL, in which case the item
            // still gets its logo and color but a null card; a row with any non-null card column
            // yields a BankCard.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOfBankAccountId) && _cursor.isNull(_cursorIndexOfPan) && _cursor.isNull(_cursorIndexOfCvv2) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfCif) && _cursor.isNull(_cursorIndexOfAllowedCifs) && _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfSyncStatus)) {
              _item_1 = null;
            } else {
              final long _tmpBankId;
              _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
              final Long _tmpBankAccountId;
              if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
                _tmpBankAccountId = null;
              } else {
                _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
              }
              final String _tmpPan;
              _tmpPan = _cursor.getString(_cursorIndexOfPan);
              final String _tmpCvv2;
              _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
              final String _tmpExpirationDate;
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final Long _tmpBalance;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
              }
              final String _tmpCif;
              _tmpCif = _cursor.getString(_cursorIndexOfCif);
              final String _tmpAllowedCifs;
              _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
              _item_1 = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
              _item_1.setId(_cursor.getLong(_cursorIndexOfId));
              final String _tmpServerId;
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
              _item_1.setServerId(_tmpServerId);
              final String _tmpVersion;
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              _item_1.setVersion(_tmpVersion);
              _item_1.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
            }
            // The item fields are assigned directly rather than through a constructor, card last.
            _item = new BankCardListItem();
            final byte[] _tmpLogo;
            // getBlob returns the stored logo bytes, and a NULL logo becomes a null array.
            _tmpLogo = _cursor.getBlob(_cursorIndexOfLogo);
            _item.logo = _tmpLogo;
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.color = _tmpColor;
            _item.card = _item_1;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the one-argument query held for refreshes, as in the other observed reads.
        _statement.release();
      }
    });
  }

  /**
   * Cards linked to one bank account, each with its bank's logo and color, regardless of cif; with
   * no ORDER BY the row order is not specified.
   */
  @Override
  public List<BankCardListItem> getCardListItems(final long bankAccountId) {
    // bankAccountId = ? never matches a NULL bankAccountId, so cards with no linked account are
    // left out.
    final String _sql = "SELECT BankCard.*, Bank.logo, Bank.color FROM BankCard INNER JOIN Bank ON Bank.id = BankCard.bankId WHERE bankAccountId = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive account id is bound directly, so this query cannot ask for the unlinked cards.
    _statement.bindLong(_argIndex, bankAccountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final List<BankCardListItem> _result = new ArrayList<BankCardListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankCardListItem _item;
        final BankCard _item_1;
        // The all-NULL test decides between a null card and a built one; with an INNER JOIN on
        // bankId a matched row carries at least its bankId.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOfBankAccountId) && _cursor.isNull(_cursorIndexOfPan) && _cursor.isNull(_cursorIndexOfCvv2) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfCif) && _cursor.isNull(_cursorIndexOfAllowedCifs) && _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfSyncStatus)) {
          _item_1 = null;
        } else {
          final long _tmpBankId;
          _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
          final Long _tmpBankAccountId;
          if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
            _tmpBankAccountId = null;
          } else {
            _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
          }
          final String _tmpPan;
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
          final String _tmpCvv2;
          _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
          final String _tmpExpirationDate;
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final Long _tmpBalance;
          if (_cursor.isNull(_cursorIndexOfBalance)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
          }
          final String _tmpCif;
          _tmpCif = _cursor.getString(_cursorIndexOfCif);
          final String _tmpAllowedCifs;
          _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
          _item_1 = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          final String _tmpServerId;
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
          _item_1.setServerId(_tmpServerId);
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          _item_1.setVersion(_tmpVersion);
          _item_1.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
        }
        // Each row becomes its own item even when two cards share a bank, so logo bytes are read
        // per row.
        _item = new BankCardListItem();
        final byte[] _tmpLogo;
        _tmpLogo = _cursor.getBlob(_cursorIndexOfLogo);
        _item.logo = _tmpLogo;
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.color = _tmpColor;
        _item.card = _item_1;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns unowned cards whose syncStatus equals the argument; for status 2 with unowned rows of
   * status 1, 2 and 2, the two matching rows return, and owned rows are skipped whatever their
   * status.
   */
  @Override
  public List<BankCard> getCardsBySyncStatus(final int syncStatus) {
    final String _sql = "SELECT * FROM BankCard WHERE syncStatus = ? AND cif IS NULL";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int status is widened to long for binding, the same way the adapters write syncStatus.
    _statement.bindLong(_argIndex, syncStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // No matching row gives an empty list.
      final List<BankCard> _result = new ArrayList<BankCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankCard _item;
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        _item = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _item.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getCardsBySyncStatus but accepts either of two values; passing the same value twice gives
   * the single-status result, and a row appears once even when it matches both tests.
   */
  @Override
  public List<BankCard> getCardsBySyncStatuses(final int syncStatus, final int otherSyncStatus) {
    // The parentheses make cif IS NULL apply to both alternatives; without them an owned row with
    // the first status would also be returned.
    final String _sql = "SELECT * FROM BankCard WHERE (syncStatus = ? OR syncStatus = ?) AND cif IS NULL";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    // The second status takes position 2, so the argument order does not change which rows are
    // returned.
    _statement.bindLong(_argIndex, otherSyncStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<BankCard> _result = new ArrayList<BankCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankCard _item;
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        _item = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpCif,_tmpAllowedCifs);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _item.setSyncStatus(_cursor.getInt(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      // Rows come back in the order the query produces them, since no ORDER BY is given.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
