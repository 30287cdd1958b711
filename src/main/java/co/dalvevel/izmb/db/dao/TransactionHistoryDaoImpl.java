/*
 * Stores and reads TransactionHistory rows in SQLite through Room. Each entity maps to a flat row
 * of 37 columns: enums pass through TransactionEnumConverter as text, and the source and
 * destination TransactionSource objects are spread over the source_ and dest_ column groups. The
 * constructor builds the insert and update adapters and two shared delete statements once, and the
 * public methods only bind values and run them. Each write runs in its own transaction, which
 * rolls back when a step throws. Reads run plain queries and close the cursor and release the
 * query object in finally blocks.
 */
package co.dalvevel.izmb.db.dao;

import android.database.Cursor;

import co.dalvevel.izmb.db.converters.TransactionEnumConverter;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.model.tx.TransactionSource;
import co.dalvevel.izmb.model.tx.TransactionStatus;
import co.dalvevel.izmb.model.tx.TransactionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TransactionHistoryDao over a single RoomDatabase. Each statement holder below is
 * created once and reused by every call, so the column order in each SQL string and the bind
 * indices that fill it must always change together.
 */
public final class TransactionHistoryDaoImpl implements TransactionHistoryDao {
    /**
     * Database that every statement and query runs against; the write methods also open and close
     * their transactions on it.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Runs the INSERT OR IGNORE statement for one entity or a list, binding the 37 columns in the
     * order its SQL lists them.
     */
    private final androidx.room.EntityInsertionAdapter<TransactionHistory> insertionAdapter;

    /**
     * Runs the full-row UPDATE keyed on id; only update uses it.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<TransactionHistory> updateAdapter;

    /**
     * Shared statement that empties the table; clear acquires and releases it on each call.
     */
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared statement used by deleteOlderThan; its single parameter is how many rows to keep.
     */
    private final androidx.room.SharedSQLiteStatement deleteOldStatement;

    /**
     * Builds each statement holder up front from the given database; nothing runs SQL here, the
     * holders only keep their query text and the way an entity is bound to it.
     */
    public TransactionHistoryDaoImpl(androidx.room.RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<TransactionHistory>(__db) {
            @Override
            public String createQuery() {
                // The bind method below must fill placeholders 1 to 37 in exactly this column
                // order: 30 to 33 are the source group and 34 to 37 the destination group.
                return "INSERT OR IGNORE INTO `TransactionHistory` (`id`,`transactionType`,`transactionStatus`,`cif`,`amount`,`saveDate`,`lastUpdateDate`,`serial`,`followupCode`,`externalRef`,`description`,`title`,`deviceUniqueIdentity`,`ip`,`destinationParticipantAlias`,`billCode`,`payCode`,`mobile`,`operator`,`point`,`pin`,`packageCode`,`loanNumber`,`orderStatus`,`chargeSerial`,`chargePin`,`serviceId`,`used`,`ach`,`source_value`,`source_sourceType`,`source_bankName`,`source_ownerFullName`,`dest_value`,`dest_sourceType`,`dest_bankName`,`dest_ownerFullName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TransactionHistory entity) {
                // The id is bound as a plain long, so the stored id is whatever the entity holds,
                // including 0.
                statement.bindLong(1, entity.getId());
                // Type and status are stored as the text the converter returns; a null result
                // becomes SQL NULL instead of failing the bind.
                final String _tmp = TransactionEnumConverter.transactionTypeToString(entity.getTransactionType());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = TransactionEnumConverter.transactionStatusToString(entity.getTransactionStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                // Every nullable string column follows this pattern: a null field binds NULL,
                // otherwise the text itself is bound.
                if (entity.getCif() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCif());
                }
                // amount, saveDate and lastUpdateDate come from primitive longs, so they are
                // always bound and never NULL.
                statement.bindLong(5, entity.getAmount());
                statement.bindLong(6, entity.getSaveDate());
                statement.bindLong(7, entity.getLastUpdateDate());
                if (entity.getSerial() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSerial());
                }
                if (entity.getFollowupCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getFollowupCode());
                }
                if (entity.getExternalRef() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getExternalRef());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDescription());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                if (entity.getDeviceUniqueIdentity() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDeviceUniqueIdentity());
                }
                if (entity.getIp() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getIp());
                }
                if (entity.getDestinationParticipantAlias() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getDestinationParticipantAlias());
                }
                if (entity.getBillCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getBillCode());
                }
                if (entity.getPayCode() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPayCode());
                }
                if (entity.getMobile() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getMobile());
                }
                if (entity.getOperator() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getOperator());
                }
                // point is an Integer stored as a number; null keeps the column NULL, which the
                // read path turns back into a null Integer.
                if (entity.getPoint() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity.getPoint());
                }
                if (entity.getPin() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getPin());
                }
                if (entity.getPackageCode() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getPackageCode());
                }
                if (entity.getLoanNumber() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getLoanNumber());
                }
                if (entity.getOrderStatus() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getOrderStatus());
                }
                if (entity.getChargeSerial() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getChargeSerial());
                }
                if (entity.getChargePin() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getChargePin());
                }
                if (entity.getServiceId() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getServiceId());
                }
                // used is a primitive boolean stored as 1 or 0, so this column is never NULL.
                final int _tmp_2 = entity.isUsed() ? 1 : 0;
                statement.bindLong(28, _tmp_2);
                // ach is a nullable Boolean kept in three states: true binds 1, false binds 0 and
                // null binds NULL, and getTransactions reads any non-zero value back as true.
                final Integer _tmp_3;
                if (entity.getAch() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getAch() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, _tmp_3);
                }
                // A null source fills all four source_ columns with NULL; the read path treats
                // four NULL columns as no source, so a null source survives a round trip.
                final TransactionSource _tmpSource = entity.getSource();
                if (_tmpSource != null) {
                    if (_tmpSource.getValue() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, _tmpSource.getValue());
                    }
                    // The source type is stored as the converter's text, which the read path turns
                    // back with toTransactionSourceType.
                    final String _tmp_4 = TransactionEnumConverter.transactionSourceTypeToString(_tmpSource.getSourceType());
                    if (_tmp_4 == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, _tmp_4);
                    }
                    if (_tmpSource.getBankName() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _tmpSource.getBankName());
                    }
                    if (_tmpSource.getOwnerFullName() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _tmpSource.getOwnerFullName());
                    }
                } else {
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                }
                // The destination uses the same four-part layout as the source, shifted to
                // placeholders 34 to 37 and the dest_ columns.
                final TransactionSource _tmpDestination = entity.getDestination();
                if (_tmpDestination != null) {
                    if (_tmpDestination.getValue() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _tmpDestination.getValue());
                    }
                    final String _tmp_5 = TransactionEnumConverter.transactionSourceTypeToString(_tmpDestination.getSourceType());
                    if (_tmp_5 == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, _tmp_5);
                    }
                    if (_tmpDestination.getBankName() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, _tmpDestination.getBankName());
                    }
                    if (_tmpDestination.getOwnerFullName() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, _tmpDestination.getOwnerFullName());
                    }
                } else {
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                }
            }
        };
        // deletion adapter is created but never kept or used
        new androidx.room.EntityDeletionOrUpdateAdapter<TransactionHistory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TransactionHistory` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TransactionHistory entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Rewrites every column of the row whose id matches the entity's id. The count that handle
        // returns is discarded, and an UPDATE that matches no row changes nothing, so updating an
        // absent row neither inserts it nor reports it.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<TransactionHistory>(__db) {
            @Override
            public String createQuery() {
                // There are 38 placeholders: 1 to 37 in the same order as the insert, and 38 for
                // the WHERE id. OR ABORT makes a constraint conflict abort the statement with an
                // exception, which the surrounding transaction in update then rolls back.
                return "UPDATE OR ABORT `TransactionHistory` SET `id` = ?,`transactionType` = ?,`transactionStatus` = ?,`cif` = ?,`amount` = ?,`saveDate` = ?,`lastUpdateDate` = ?,`serial` = ?,`followupCode` = ?,`externalRef` = ?,`description` = ?,`title` = ?,`deviceUniqueIdentity` = ?,`ip` = ?,`destinationParticipantAlias` = ?,`billCode` = ?,`payCode` = ?,`mobile` = ?,`operator` = ?,`point` = ?,`pin` = ?,`packageCode` = ?,`loanNumber` = ?,`orderStatus` = ?,`chargeSerial` = ?,`chargePin` = ?,`serviceId` = ?,`used` = ?,`ach` = ?,`source_value` = ?,`source_sourceType` = ?,`source_bankName` = ?,`source_ownerFullName` = ?,`dest_value` = ?,`dest_sourceType` = ?,`dest_bankName` = ?,`dest_ownerFullName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, TransactionHistory entity) {
                // Column 1 is set to the entity's own id, the same value bound to placeholder 38,
                // so an update never moves a row to another key.
                statement.bindLong(1, entity.getId());
                // Bindings 2 to 37 mirror the insert adapter one for one; a column added to either
                // SQL string needs the matching bind at the same index in both.
                final String _tmp = TransactionEnumConverter.transactionTypeToString(entity.getTransactionType());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = TransactionEnumConverter.transactionStatusToString(entity.getTransactionStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                if (entity.getCif() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCif());
                }
                statement.bindLong(5, entity.getAmount());
                statement.bindLong(6, entity.getSaveDate());
                statement.bindLong(7, entity.getLastUpdateDate());
                if (entity.getSerial() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSerial());
                }
                if (entity.getFollowupCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getFollowupCode());
                }
                if (entity.getExternalRef() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getExternalRef());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDescription());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitle());
                }
                if (entity.getDeviceUniqueIdentity() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getDeviceUniqueIdentity());
                }
                if (entity.getIp() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getIp());
                }
                if (entity.getDestinationParticipantAlias() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getDestinationParticipantAlias());
                }
                if (entity.getBillCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getBillCode());
                }
                if (entity.getPayCode() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPayCode());
                }
                if (entity.getMobile() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getMobile());
                }
                if (entity.getOperator() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getOperator());
                }
                if (entity.getPoint() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity.getPoint());
                }
                if (entity.getPin() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getPin());
                }
                if (entity.getPackageCode() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getPackageCode());
                }
                if (entity.getLoanNumber() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getLoanNumber());
                }
                if (entity.getOrderStatus() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getOrderStatus());
                }
                if (entity.getChargeSerial() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getChargeSerial());
                }
                if (entity.getChargePin() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getChargePin());
                }
                if (entity.getServiceId() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getServiceId());
                }
                final int _tmp_2 = entity.isUsed() ? 1 : 0;
                statement.bindLong(28, _tmp_2);
                final Integer _tmp_3;
                if (entity.getAch() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getAch() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, _tmp_3);
                }
                // A null source or destination on update writes NULL to all four columns of its
                // group, which clears whatever source that row held before.
                final TransactionSource _tmpSource = entity.getSource();
                if (_tmpSource != null) {
                    if (_tmpSource.getValue() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, _tmpSource.getValue());
                    }
                    final String _tmp_4 = TransactionEnumConverter.transactionSourceTypeToString(_tmpSource.getSourceType());
                    if (_tmp_4 == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, _tmp_4);
                    }
                    if (_tmpSource.getBankName() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _tmpSource.getBankName());
                    }
                    if (_tmpSource.getOwnerFullName() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _tmpSource.getOwnerFullName());
                    }
                } else {
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                }
                final TransactionSource _tmpDestination = entity.getDestination();
                if (_tmpDestination != null) {
                    if (_tmpDestination.getValue() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _tmpDestination.getValue());
                    }
                    final String _tmp_5 = TransactionEnumConverter.transactionSourceTypeToString(_tmpDestination.getSourceType());
                    if (_tmp_5 == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, _tmp_5);
                    }
                    if (_tmpDestination.getBankName() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, _tmpDestination.getBankName());
                    }
                    if (_tmpDestination.getOwnerFullName() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, _tmpDestination.getOwnerFullName());
                    }
                } else {
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                }
                // Binds the WHERE id, picking the row to overwrite by the same id that was written
                // to column 1.
                statement.bindLong(38, entity.getId());
            }
        };
        // Deletes every row with no condition and no parameters.
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM TransactionHistory";
            }
        };
        // keeps only the newest rows, as many as the bound limit
        this.deleteOldStatement = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Example with ids 1 to 10 and a bound limit of 3: the inner query yields 10, 9
                // and 8, MIN gives 8, and ids 1 to 7 are deleted. With a limit of 0, MIN returns
                // NULL, and id < NULL is never true, so nothing is deleted. A negative limit means
                // no limit in SQLite, so MIN is the smallest id and again nothing is deleted. Rows
                // are ranked by id, not by saveDate.
                return "DELETE FROM TransactionHistory WHERE id < (SELECT MIN(id) FROM ( SELECT id from TransactionHistory ORDER BY id DESC LIMIT ?))";
            }
        };
    }

    /**
     * A row whose id is already stored is skipped (OR IGNORE).
     */
    @Override
    public void insert(TransactionHistory history) {
        // Refuses to run inside a suspending Room transaction, then wraps the single insert in a
        // transaction; if the adapter throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the insert back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(history);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<TransactionHistory> histories) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(histories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(TransactionHistory history) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(history);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void deleteOlderThan(int remainOldItem) {
        database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteOldStatement.acquire();
        // The limit is bound to the acquired statement before the transaction opens; each call
        // binds it again, so a reused statement carries the value from the current call.
        _stmt.bindLong(1, remainOldItem);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOldStatement.release(_stmt);
        }
    }

    @Override
    public int getCount() {
        final String _sql = "SELECT COUNT(*) FROM TransactionHistory";
        // The query takes no bind arguments; the acquired query object must be released, which the
        // finally block does after closing the cursor.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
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
    public long getLatestId() {
        final String _sql = "SELECT MAX(saveDate) FROM TransactionHistory";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // On an empty table MAX still yields one row holding NULL, so this branch runs and the
            // value comes from getLong on a NULL column, not from the else branch.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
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
    public List<TransactionHistory> getTransactions(Long fromDate, Long toDate,
            String[] transactionTypes, String cif, int offset, int size) {
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        // The IN list gets one placeholder per array element, so the SQL text differs with the
        // array length and is built on each call instead of held as a fixed query.
        _stringBuilder.append(" FROM TransactionHistory where  ( transactionType in (");
        final int _inputSize = transactionTypes.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Each optional filter reads '? is null or column op ?', which is why each nullable
        // argument is bound twice below: once for the null test and once for the comparison.
        _stringBuilder.append(" ))  AND ( ");
        _stringBuilder.append("?");
        // fromDate is inclusive and toDate exclusive, so adjoining ranges share no rows. Example:
        // fromDate 100 and toDate 200 keep rows with saveDate 100 through 199.
        _stringBuilder.append(" is null or saveDate >= ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ) AND ( ");
        _stringBuilder.append("?");
        _stringBuilder.append(" is null or saveDate < ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ) AND ( ");
        _stringBuilder.append("?");
        // Rows whose cif is the literal text 'none' pass whatever cif is asked for; a row with a
        // NULL cif passes only when the cif argument itself is null.
        _stringBuilder.append(" is null or cif = 'none' or cif = ");
        _stringBuilder.append("?");
        // Ordering by id descending, then applying LIMIT size OFFSET offset, returns pages of the
        // highest ids first. For example, offset 20 with size 10 returns the 21st to 30th rows in
        // that order.
        _stringBuilder.append(" ) ORDER BY id DESC ");
        _stringBuilder.append(" LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Eight fixed arguments follow the type list. Example with two types: indices 1 and 2 hold
        // the types, 3 and 4 fromDate, 5 and 6 toDate, 7 and 8 cif, 9 size and 10 offset.
        final int _argCount = 8 + _inputSize;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null entry in the array is bound as NULL; transactionType IN (NULL) is never true, so
        // that entry matches no row.
        for (String _item : transactionTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The index is recomputed from the array length instead of carried on from the loop, so
        // each fixed argument lands in its place whatever the number of types.
        _argIndex = 1 + _inputSize;
        if (fromDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, fromDate);
        }
        _argIndex = 2 + _inputSize;
        if (fromDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, fromDate);
        }
        _argIndex = 3 + _inputSize;
        if (toDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, toDate);
        }
        _argIndex = 4 + _inputSize;
        if (toDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, toDate);
        }
        _argIndex = 5 + _inputSize;
        if (cif == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cif);
        }
        _argIndex = 6 + _inputSize;
        if (cif == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cif);
        }
        _argIndex = 7 + _inputSize;
        // size is bound to LIMIT before offset is bound to OFFSET, matching their order in the SQL
        // text even though the method takes offset first.
        _statement.bindLong(_argIndex, size);
        _argIndex = 8 + _inputSize;
        _statement.bindLong(_argIndex, offset);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and the lookup throws
            // if a column is absent from the result, so a renamed column fails here instead of
            // mapping wrong data.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTransactionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
            final int _cursorIndexOfTransactionStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
            final int _cursorIndexOfCif = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
            final int _cursorIndexOfAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfSaveDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
            final int _cursorIndexOfLastUpdateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfSerial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfFollowupCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "followupCode");
            final int _cursorIndexOfExternalRef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "externalRef");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDeviceUniqueIdentity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUniqueIdentity");
            final int _cursorIndexOfIp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
            final int _cursorIndexOfDestinationParticipantAlias = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "destinationParticipantAlias");
            final int _cursorIndexOfBillCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
            final int _cursorIndexOfPayCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payCode");
            final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfOperator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
            final int _cursorIndexOfPoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "point");
            final int _cursorIndexOfPin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
            final int _cursorIndexOfPackageCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageCode");
            final int _cursorIndexOfLoanNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "loanNumber");
            final int _cursorIndexOfOrderStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
            final int _cursorIndexOfChargeSerial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chargeSerial");
            final int _cursorIndexOfChargePin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chargePin");
            final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final int _cursorIndexOfAch = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ach");
            final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_value");
            final int _cursorIndexOfSourceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_sourceType");
            final int _cursorIndexOfBankName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_bankName");
            final int _cursorIndexOfOwnerFullName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "source_ownerFullName");
            final int _cursorIndexOfValue_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dest_value");
            final int _cursorIndexOfSourceType_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dest_sourceType");
            final int _cursorIndexOfBankName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dest_bankName");
            final int _cursorIndexOfOwnerFullName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dest_ownerFullName");
            // The list is sized from the cursor's row count, so it holds at most size rows, and a
            // query with no matches returns an empty list, never null.
            final List<TransactionHistory> _result = new ArrayList<TransactionHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final TransactionType _tmpTransactionType;
                // Enum columns are turned back into values by the same converter class that wrote
                // them as text.
                _tmpTransactionType = TransactionEnumConverter.toTransactionType(_cursor.getString(_cursorIndexOfTransactionType));
                final TransactionStatus _tmpTransactionStatus;
                _tmpTransactionStatus = TransactionEnumConverter.toTransactionStatus(_cursor.getString(_cursorIndexOfTransactionStatus));
                final String _tmpCif;
                _tmpCif = _cursor.getString(_cursorIndexOfCif);
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                final long _tmpSaveDate;
                _tmpSaveDate = _cursor.getLong(_cursorIndexOfSaveDate);
                final long _tmpLastUpdateDate;
                _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                final String _tmpSerial;
                _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                final String _tmpFollowupCode;
                _tmpFollowupCode = _cursor.getString(_cursorIndexOfFollowupCode);
                final String _tmpExternalRef;
                _tmpExternalRef = _cursor.getString(_cursorIndexOfExternalRef);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDeviceUniqueIdentity;
                _tmpDeviceUniqueIdentity = _cursor.getString(_cursorIndexOfDeviceUniqueIdentity);
                final String _tmpIp;
                _tmpIp = _cursor.getString(_cursorIndexOfIp);
                final String _tmpDestinationParticipantAlias;
                _tmpDestinationParticipantAlias = _cursor.getString(_cursorIndexOfDestinationParticipantAlias);
                final String _tmpBillCode;
                _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
                final String _tmpPayCode;
                _tmpPayCode = _cursor.getString(_cursorIndexOfPayCode);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                final String _tmpOperator;
                _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
                final Integer _tmpPoint;
                // point is checked with isNull first because getInt returns a primitive int; a
                // stored NULL stays a null Integer instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfPoint)) {
                    _tmpPoint = null;
                } else {
                    _tmpPoint = _cursor.getInt(_cursorIndexOfPoint);
                }
                final String _tmpPin;
                _tmpPin = _cursor.getString(_cursorIndexOfPin);
                final String _tmpPackageCode;
                _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
                final String _tmpLoanNumber;
                _tmpLoanNumber = _cursor.getString(_cursorIndexOfLoanNumber);
                final String _tmpOrderStatus;
                _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
                final String _tmpChargeSerial;
                _tmpChargeSerial = _cursor.getString(_cursorIndexOfChargeSerial);
                final String _tmpChargePin;
                _tmpChargePin = _cursor.getString(_cursorIndexOfChargePin);
                final String _tmpServiceId;
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
                final Boolean _tmpAch;
                final Integer _tmp;
                // ach uses the same null check; afterwards any non-zero integer becomes true and 0
                // becomes false.
                if (_cursor.isNull(_cursorIndexOfAch)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAch);
                }
                if (_tmp == null) {
                    _tmpAch = null;
                } else {
                    _tmpAch = _tmp != 0;
                }
                final TransactionSource _tmpSource;
                // A source object is built only when at least one of its four columns is non-null;
                // if all four are NULL the entity gets a null source. So a stored source whose
                // every part was null reads back as null, not as an empty TransactionSource.
                if ((_cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfSourceType) && _cursor.isNull(_cursorIndexOfBankName) && _cursor.isNull(_cursorIndexOfOwnerFullName))) {
                    _tmpSource = null;
                } else {
                    final String _tmpValue;
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                    final TransactionSource.TransactionSourceType _tmpSourceType;
                    _tmpSourceType = TransactionEnumConverter.toTransactionSourceType(_cursor.getString(_cursorIndexOfSourceType));
                    final String _tmpBankName;
                    _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
                    final String _tmpOwnerFullName;
                    _tmpOwnerFullName = _cursor.getString(_cursorIndexOfOwnerFullName);
                    _tmpSource = new TransactionSource(_tmpValue,_tmpSourceType,_tmpBankName,_tmpOwnerFullName);
                }
                final TransactionSource _tmpDestination;
                // The same all-NULL rule decides whether the destination group in the dest_
                // columns yields a TransactionSource or null.
                if ((_cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfSourceType_1) && _cursor.isNull(_cursorIndexOfBankName_1) && _cursor.isNull(_cursorIndexOfOwnerFullName_1))) {
                    _tmpDestination = null;
                } else {
                    final String _tmpValue_1;
                    _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                    final TransactionSource.TransactionSourceType _tmpSourceType_1;
                    _tmpSourceType_1 = TransactionEnumConverter.toTransactionSourceType(_cursor.getString(_cursorIndexOfSourceType_1));
                    final String _tmpBankName_1;
                    _tmpBankName_1 = _cursor.getString(_cursorIndexOfBankName_1);
                    final String _tmpOwnerFullName_1;
                    _tmpOwnerFullName_1 = _cursor.getString(_cursorIndexOfOwnerFullName_1);
                    _tmpDestination = new TransactionSource(_tmpValue_1,_tmpSourceType_1,_tmpBankName_1,_tmpOwnerFullName_1);
                }
                TransactionHistory _item_1;
                // The constructor's argument order differs from the column order: source comes
                // right after lastUpdateDate and destination right after ip. Both values are
                // TransactionSource, so a reordered constructor would still compile but would swap
                // them without any error.
                _item_1 = new TransactionHistory(_tmpId,_tmpTransactionType,_tmpTransactionStatus,_tmpCif,_tmpAmount,_tmpSaveDate,_tmpLastUpdateDate,_tmpSource,_tmpSerial,_tmpFollowupCode,_tmpExternalRef,_tmpDescription,_tmpTitle,_tmpDeviceUniqueIdentity,_tmpIp,_tmpDestination,_tmpDestinationParticipantAlias,_tmpBillCode,_tmpPayCode,_tmpMobile,_tmpOperator,_tmpPoint,_tmpPin,_tmpPackageCode,_tmpLoanNumber,_tmpOrderStatus,_tmpChargeSerial,_tmpChargePin,_tmpServiceId,_tmpAch);
                // used is not a constructor argument, so it is set afterwards from its integer
                // column, where any non-zero value counts as true.
                final boolean _tmpUsed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUsed);
                _tmpUsed = _tmp_1 != 0;
                _item_1.setUsed(_tmpUsed);
                _result.add(_item_1);
            }
            // The finished list is returned whole; the finally block closes the cursor and
            // releases the query object even when mapping a row throws.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
