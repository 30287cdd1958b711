/*
 * Stores and loads BankAccount rows in a Room database. Writes go through insert and update
 * adapters or shared prepared statements, and reads turn each cursor row back into a BankAccount.
 * Every write and one-shot read first asserts it is not inside a suspending transaction. Each
 * write then wraps its single statement in beginTransaction, setTransactionSuccessful and
 * endTransaction, so a throw rolls the change back. The two observe methods return LiveData that
 * re-runs the same query whenever the BankAccount table is invalidated.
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

import co.dalvevel.izmb.db.converters.DateConverter;
import co.dalvevel.izmb.db.entity.BankAccount;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankAccountDaoImpl implements BankAccountDao {

  // Database every adapter and statement below is bound to; the query methods also run their
  // cursors and transactions against it.
  private final RoomDatabase __db;
  // Builds and binds the INSERT for insert(); its bind order must match the twelve columns listed
  // in its SQL.
  private final EntityInsertionAdapter<BankAccount> __insertionAdapterOfBankAccount;
  // Builds and binds the UPDATE for update(); it binds thirteen values, the last being the id used
  // in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<BankAccount> __updateAdapterOfBankAccount;
  // Shared compiled statement for deleteAll(); it is acquired and released around each call
  // instead of being recompiled every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // All adapters and statements are created here but compile their SQL lazily, so building the DAO
  // does no database work.
  public BankAccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankAccount = new EntityInsertionAdapter<BankAccount>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A BankAccount still holding id 0 therefore does
        // not store a literal 0 key, and the column rules decide the stored key. OR ABORT makes a
        // constraint conflict throw instead of replacing the row.
        return "INSERT OR ABORT INTO `BankAccount` (`id`,`bankId`,`bankCustomerId`,`number`,`title`,`balance`,`lastUpdateDate`,`iban`,`currency`,`canWithdrawAlone`,`chequeSupport`,`bookletInitEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankAccount value) {
        // Placeholders are numbered from 1 in column order: id is 1, and bookletInitEnabled is 12.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBankId());
        stmt.bindLong(3, value.getBankCustomerId());
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        // Balance is a nullable Long, so a missing balance is stored as SQL NULL rather than 0.
        if (value.getBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBalance());
        }
        final Long _tmp;
        // The date goes through the same converter used when reading. When the converter returns
        // null, column 7 is bound as NULL.
        _tmp = DateConverter.dateToLong(value.getLastUpdateDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getIban() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIban());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrency());
        }
        // These three int values are bound as longs. Reading them back with getInt returns the
        // same numbers as long as they fit in an int.
        stmt.bindLong(10, value.getCanWithdrawAlone());
        stmt.bindLong(11, value.getChequeSupport());
        stmt.bindLong(12, value.getBookletInitEnabled());
      }
    };
    // The deletion adapter is created but never kept
    new EntityDeletionOrUpdateAdapter<BankAccount>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BankAccount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankAccount value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Uses the same column order as the insert adapter. Only the row whose id matches the object's
    // id is affected, and an id that is not in the table changes nothing without error.
    this.__updateAdapterOfBankAccount = new EntityDeletionOrUpdateAdapter<BankAccount>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BankAccount` SET `id` = ?,`bankId` = ?,`bankCustomerId` = ?,`number` = ?,`title` = ?,`balance` = ?,`lastUpdateDate` = ?,`iban` = ?,`currency` = ?,`canWithdrawAlone` = ?,`chequeSupport` = ?,`bookletInitEnabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankAccount value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBankId());
        stmt.bindLong(3, value.getBankCustomerId());
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBalance());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToLong(value.getLastUpdateDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getIban() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIban());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrency());
        }
        stmt.bindLong(10, value.getCanWithdrawAlone());
        stmt.bindLong(11, value.getChequeSupport());
        stmt.bindLong(12, value.getBookletInitEnabled());
        // The id is bound a second time, for WHERE `id` = ?. The SET id = ? at position 1
        // therefore always writes the value the row already has.
        stmt.bindLong(13, value.getId());
      }
    };
    // Takes no arguments, so the same compiled statement can be reused across calls without
    // rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankAccount";
        return _query;
      }
    };
    // Its single placeholder is filled by deleteById before each execution.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankAccount WHERE bankCustomerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Fails fast when called from inside a suspending transaction, before any statement is taken
    // from the shared slot.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The matching release in the finally block
    // returns it, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count returned by executeUpdateDelete is discarded, and deleting from an empty
      // table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. If executeUpdateDelete threw,
      // the delete is rolled back here.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void update(final BankAccount model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update adapter once for this model. Its affected-row count is not passed
      // on, so callers cannot tell whether a row matched.
      __updateAdapterOfBankAccount.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BankAccount getById(final long id) {
    // A RoomSQLiteQuery is taken with one argument slot. It must be released after the cursor
    // closes, which the finally block does.
    final String _sql = "SELECT * FROM BankAccount WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread with no cancellation signal. It is not
    // wrapped in a transaction because it is a single SELECT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if SELECT * does not return a column of that name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
      final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
      final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
      final BankAccount _result;
      // Only the first row is read. An id with no matching row leaves the cursor empty and makes
      // this method return null.
      if(_cursor.moveToFirst()) {
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final long _tmpBankCustomerId;
        _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        // isNull is checked first because getLong returns 0 for a NULL cell. Without the check, a
        // missing balance would come back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final Date _tmpLastUpdateDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        }
        // The nullable millisecond value goes through the same converter the adapters use to
        // write. A NULL column reaches the converter as null.
        _tmpLastUpdateDate = DateConverter.longToDate(_tmp);
        final String _tmpIban;
        _tmpIban = _cursor.getString(_cursorIndexOfIban);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final int _tmpCanWithdrawAlone;
        _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
        final int _tmpChequeSupport;
        _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
        final int _tmpBookletInitEnabled;
        _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
        // The constructor takes eleven values but not the id, which is set separately right after
        // construction. Without setId, every loaded object would keep its default id.
        _result = new BankAccount(_tmpBankId,_tmpBankCustomerId,_tmpNumber,_tmpTitle,_tmpBalance,_tmpLastUpdateDate,_tmpIban,_tmpCurrency,_tmpCanWithdrawAlone,_tmpChequeSupport,_tmpBookletInitEnabled);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BankAccount> getAllByOwner(final long ownerId) {
    // ORDER BY id keeps the list in ascending id order, so repeated calls return the same sequence
    // for the same rows.
    final String _sql = "SELECT * FROM BankAccount WHERE bankCustomerId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
      final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
      final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
      // The list is sized from the cursor's row count up front. An owner with no accounts gives an
      // empty list, never null.
      final List<BankAccount> _result = new ArrayList<BankAccount>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once; the
      // row-mapping steps repeat those of getById.
      while(_cursor.moveToNext()) {
        final BankAccount _item;
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final long _tmpBankCustomerId;
        _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final Date _tmpLastUpdateDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        }
        _tmpLastUpdateDate = DateConverter.longToDate(_tmp);
        final String _tmpIban;
        _tmpIban = _cursor.getString(_cursorIndexOfIban);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final int _tmpCanWithdrawAlone;
        _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
        final int _tmpChequeSupport;
        _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
        final int _tmpBookletInitEnabled;
        _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
        _item = new BankAccount(_tmpBankId,_tmpBankCustomerId,_tmpNumber,_tmpTitle,_tmpBalance,_tmpLastUpdateDate,_tmpIban,_tmpCurrency,_tmpCanWithdrawAlone,_tmpChequeSupport,_tmpBookletInitEnabled);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<BankAccount> observeById(final long id) {
    final String _sql = "SELECT * FROM BankAccount WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // LiveData is tied to the BankAccount table through the invalidation tracker. The Callable
    // runs again each time that table changes while the LiveData is active, and the new result
    // replaces the old value. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankAccount"}, false, new Callable<BankAccount>() {
      @Override
      public BankAccount call() throws Exception {
        // The same bound statement is reused on every re-run, so only the cursor is closed here
        // and the statement stays open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
          final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
          final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
          final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
          final BankAccount _result;
          if(_cursor.moveToFirst()) {
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final long _tmpBankCustomerId;
            _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Long _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
            }
            final Date _tmpLastUpdateDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            }
            _tmpLastUpdateDate = DateConverter.longToDate(_tmp);
            final String _tmpIban;
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final int _tmpCanWithdrawAlone;
            _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
            final int _tmpChequeSupport;
            _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
            final int _tmpBookletInitEnabled;
            _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
            _result = new BankAccount(_tmpBankId,_tmpBankCustomerId,_tmpNumber,_tmpTitle,_tmpBalance,_tmpLastUpdateDate,_tmpIban,_tmpCurrency,_tmpCanWithdrawAlone,_tmpChequeSupport,_tmpBookletInitEnabled);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage-collected, because every
      // invalidation re-runs the query with it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final BankAccount bankAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the insert adapter and returns the new row id, which is the key
      // SQLite chose when the object's id was 0. A conflict throws here, so
      // setTransactionSuccessful is skipped and the insert is rolled back.
      long _result = __insertionAdapterOfBankAccount.insertAndReturnId(bankAccount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BankAccount>> observeAllByOwner(final long ownerId) {
    final String _sql = "SELECT * FROM BankAccount WHERE bankCustomerId = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    // Works like observeById but emits the owner's whole list in id order. Any change to any
    // BankAccount row re-runs the query, even a change to another owner's row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankAccount"}, false, new Callable<List<BankAccount>>() {
      @Override
      public List<BankAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
          final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
          final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
          final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
          // Each re-run builds a new list from the current rows; an owner with no rows emits an
          // empty list.
          final List<BankAccount> _result = new ArrayList<BankAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BankAccount _item;
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final long _tmpBankCustomerId;
            _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Long _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
            }
            final Date _tmpLastUpdateDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
            }
            _tmpLastUpdateDate = DateConverter.longToDate(_tmp);
            final String _tmpIban;
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final int _tmpCanWithdrawAlone;
            _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
            final int _tmpChequeSupport;
            _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
            final int _tmpBookletInitEnabled;
            _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
            _item = new BankAccount(_tmpBankId,_tmpBankCustomerId,_tmpNumber,_tmpTitle,_tmpBalance,_tmpLastUpdateDate,_tmpIban,_tmpCurrency,_tmpCanWithdrawAlone,_tmpChequeSupport,_tmpBookletInitEnabled);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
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
  public BankAccount getByAccountNumber(final String number) {
    // LIMIT 1 stops after the first match. If several rows share a number, which one is returned
    // is not fixed, because there is no ORDER BY.
    final String _sql = "SELECT * FROM BankAccount WHERE number = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number is bound as SQL NULL. Since number = NULL is never true in SQL, a null
    // argument always yields a null result.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
      final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
      final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
      final BankAccount _result;
      if(_cursor.moveToFirst()) {
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final long _tmpBankCustomerId;
        _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final Date _tmpLastUpdateDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
        }
        _tmpLastUpdateDate = DateConverter.longToDate(_tmp);
        final String _tmpIban;
        _tmpIban = _cursor.getString(_cursorIndexOfIban);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final int _tmpCanWithdrawAlone;
        _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
        final int _tmpChequeSupport;
        _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
        final int _tmpBookletInitEnabled;
        _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
        _result = new BankAccount(_tmpBankId,_tmpBankCustomerId,_tmpNumber,_tmpTitle,_tmpBalance,_tmpLastUpdateDate,_tmpIban,_tmpCurrency,_tmpCanWithdrawAlone,_tmpChequeSupport,_tmpBookletInitEnabled);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound onto the shared statement after acquire, so each call overwrites
    // whatever value the previous call left bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and even on failure, so a thrown delete still returns
      // the statement to the shared slot.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
