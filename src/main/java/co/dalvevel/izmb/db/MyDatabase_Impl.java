/*
 * Defines and opens a Room SQLite database of eighteen tables and hands out one data-access object
 * per table group. createOpenHelper wires a RoomOpenHelper delegate whose createAllTables,
 * dropAllTables, onOpen and onValidateSchema callbacks build the schema at version 20 and check
 * the file on disk against it. Each DAO getter creates its instance lazily under this object's
 * monitor and caches it in a volatile field, so all callers of one database share one instance.
 * createInvalidationTracker, clearAllTables, createAllTables and dropAllTables each name the same
 * eighteen tables, and these four lists must stay in step when a table is added or removed.
 */
package co.dalvevel.izmb.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.dalvevel.izmb.db.dao.AirportDao;
import co.dalvevel.izmb.db.dao.AirportDao_Impl;
import co.dalvevel.izmb.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.dao.BankAccountDaoImpl;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCardDaoImpl;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankCustomerDaoImpl;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.BankDaoImpl;
import co.dalvevel.izmb.db.dao.BankOperationDao;
import co.dalvevel.izmb.db.dao.BankOperationDaoImpl;
import co.dalvevel.izmb.db.dao.BranchDao;
import co.dalvevel.izmb.db.dao.BranchDaoImpl;
import co.dalvevel.izmb.db.dao.CalendarDao;
import co.dalvevel.izmb.db.dao.CalendarDaoImpl;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.DestinationDaoImpl;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDaoImpl;
import co.dalvevel.izmb.db.dao.PassengerDao;
import co.dalvevel.izmb.db.dao.PassengerDao_Impl;
import co.dalvevel.izmb.db.dao.PushNotificationDao;
import co.dalvevel.izmb.db.dao.PushNotificationDao_Impl;
import co.dalvevel.izmb.db.dao.SettingsDao;
import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.db.dao.SystemDaoImpl;
import co.dalvevel.izmb.db.dao.TransactionHistoryDao;
import co.dalvevel.izmb.db.dao.TransactionHistoryDaoImpl;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.dao.UserDaoImpl;
import co.dalvevel.izmb.db.dao.WidgetDao;
import co.dalvevel.izmb.db.dao.WidgetDaoImpl;
import co.dalvevel.izmb.db.dao.WidgetSectionDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the abstract DAO getters and lifecycle hooks of MyDatabase. It keeps one cached DAO
 * per field for the life of this database object, and it never resets a field once it is set.
 */
public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Null until the first getBankOperationDao call. It is volatile so that a thread taking the
     * unlocked fast path sees a fully constructed DAO and not a half-initialised one.
     */
    private volatile BankOperationDao bankOperationDao;

    /**
     * Filled by getBranchDao under the same double-checked scheme as bankOperationDao.
     */
    private volatile BranchDao branchDao;

    /**
     * Filled lazily by getCalendarDao and then reused for every later call.
     */
    private volatile CalendarDao calendarDao;

    private volatile DestinationDao destinationDao;

    private volatile NonPaymentActionHistoryDao nonPaymentActionHistoryDao;

    /**
     * Holds a PassengerDao_Impl once getPassengerDao has run. It is typed by the interface, so
     * callers depend only on PassengerDao.
     */
    private volatile PassengerDao passengerDao;

    private volatile PushNotificationDao pushNotificationDao;

    private volatile SystemDao systemDao;

    private volatile TransactionHistoryDao transactionHistoryDao;

    private volatile UserDao userDao;

    private volatile WidgetDao widgetDao;

    /**
     * Filled by getAirportDao, which builds an AirportDao_Impl on first use.
     */
    private volatile AirportDao airportDao;

    /**
     * Filled by bankAccountDao(). That getter has no "get" prefix, unlike most others here, so
     * look for it by that name when tracing callers.
     */
    private volatile BankAccountDao bankAccountDao;

    private volatile BankCardDao bankCardDao;

    private volatile BankCustomerDao bankCustomerDao;

    /**
     * Filled by bankDao(), which, like bankAccountDao(), has no "get" prefix.
     */
    private volatile BankDao bankDao;

    /**
     * Returns the single BankOperationDao for this database, built on first use with
     * double-checked locking. The unlocked read at the top serves every call after the first
     * without taking the lock.
     */
    @Override
    public BankOperationDao getBankOperationDao() {
        // Fast path. Nothing in this class clears the field, so a non-null value can be returned
        // at once. The volatile modifier makes sure the object seen here is fully built.
        if (this.bankOperationDao != null) {
            return this.bankOperationDao;
        }
        // All sixteen lazy getters lock the same object, so first-time creation of different DAOs
        // is serialised. Once a field is set, its getter returns before reaching this block.
        synchronized (this) {
            // Checks again under the lock. Two threads can both see null on the fast path; without
            // this second check each would build its own DAO, and one caller would keep an
            // instance that differs from the cached one.
            if (this.bankOperationDao == null) {
                // The DAO gets this database so that it runs its queries against this open helper.
                this.bankOperationDao = new BankOperationDaoImpl(this);
            }
            // Returns from inside the block so that the value read is the one published under the
            // lock.
            return this.bankOperationDao;
        }
    }

    /**
     * Lazily builds and caches the BranchDao. The field is checked twice for the same reason as in
     * getBankOperationDao.
     */
    @Override
    public BranchDao getBranchDao() {
        if (this.branchDao != null) {
            return this.branchDao;
        }
        // Shares its monitor with every other lazy getter. A slow DAO constructor elsewhere can
        // delay this one only on first use.
        synchronized (this) {
            if (this.branchDao == null) {
                this.branchDao = new BranchDaoImpl(this);
            }
            return this.branchDao;
        }
    }

    /**
     * Returns the cached CalendarDao and builds a CalendarDaoImpl on the first call only.
     */
    @Override
    public CalendarDao getCalendarDao() {
        if (this.calendarDao != null) {
            return this.calendarDao;
        }
        // The second null test inside the lock keeps a race between two first callers from
        // creating two instances.
        synchronized (this) {
            if (this.calendarDao == null) {
                this.calendarDao = new CalendarDaoImpl(this);
            }
            return this.calendarDao;
        }
    }

    /**
     * Lazy, cached access to the DestinationDao. It follows the same two-step null check as the
     * other getters.
     */
    @Override
    public DestinationDao getDestinationDao() {
        if (this.destinationDao != null) {
            return this.destinationDao;
        }
        synchronized (this) {
            if (this.destinationDao == null) {
                this.destinationDao = new DestinationDaoImpl(this);
            }
            return this.destinationDao;
        }
    }

    /**
     * Returns the one NonPaymentActionHistoryDao for this database, created on first request.
     */
    @Override
    public NonPaymentActionHistoryDao getNonPaymentActionHistoryDao() {
        if (this.nonPaymentActionHistoryDao != null) {
            return this.nonPaymentActionHistoryDao;
        }
        // Entered at most a few times per database object: only while the field is still null.
        synchronized (this) {
            if (this.nonPaymentActionHistoryDao == null) {
                this.nonPaymentActionHistoryDao = new NonPaymentActionHistoryDaoImpl(this);
            }
            return this.nonPaymentActionHistoryDao;
        }
    }

    /**
     * Returns the shared PassengerDao and creates it inside the lock the first time.
     */
    @Override
    public PassengerDao getPassengerDao() {
        if (this.passengerDao != null) {
            return this.passengerDao;
        }
        synchronized (this) {
            if (this.passengerDao == null) {
                // The instance created is PassengerDao_Impl. Callers only see it through the
                // PassengerDao type this method returns.
                this.passengerDao = new PassengerDao_Impl(this);
            }
            return this.passengerDao;
        }
    }

    /**
     * Lazily builds the PushNotificationDao from PushNotificationDao_Impl and caches it in the
     * volatile field.
     */
    @Override
    public PushNotificationDao getPushNotificationDao() {
        if (this.pushNotificationDao != null) {
            return this.pushNotificationDao;
        }
        synchronized (this) {
            if (this.pushNotificationDao == null) {
                this.pushNotificationDao = new PushNotificationDao_Impl(this);
            }
            return this.pushNotificationDao;
        }
    }

    /**
     * Returns the cached SystemDao and builds a SystemDaoImpl on first use.
     */
    @Override
    public SystemDao getSystemDao() {
        if (this.systemDao != null) {
            return this.systemDao;
        }
        synchronized (this) {
            if (this.systemDao == null) {
                this.systemDao = new SystemDaoImpl(this);
            }
            return this.systemDao;
        }
    }

    /**
     * Same double-checked creation for the TransactionHistoryDao. After the first call the lock is
     * skipped.
     */
    @Override
    public TransactionHistoryDao getTransactionHistoryDao() {
        if (this.transactionHistoryDao != null) {
            return this.transactionHistoryDao;
        }
        synchronized (this) {
            if (this.transactionHistoryDao == null) {
                this.transactionHistoryDao = new TransactionHistoryDaoImpl(this);
            }
            return this.transactionHistoryDao;
        }
    }

    /**
     * Lazily builds and caches the UserDao for this database.
     */
    @Override
    public UserDao getUserDao() {
        if (this.userDao != null) {
            return this.userDao;
        }
        // Serialised with the other getters on this object's monitor. Only the very first calls
        // pay for it.
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            return this.userDao;
        }
    }

    /**
     * Returns the one WidgetDao for this database, created on demand.
     */
    @Override
    public WidgetDao getWidgetDao() {
        if (this.widgetDao != null) {
            return this.widgetDao;
        }
        synchronized (this) {
            if (this.widgetDao == null) {
                this.widgetDao = new WidgetDaoImpl(this);
            }
            return this.widgetDao;
        }
    }

    /**
     * Builds the tracker that records which tables a write touched, so observers of those tables
     * can be told to re-query. Room calls this once when the database object is set up.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty, because no table here is backed by a separate shadow table, as full-text tables
        // would be. Capacity 0 fits this empty map.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        // Empty, because the schema defines no SQL views whose underlying tables would need
        // mapping.
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These names must match the CREATE TABLE names exactly. The list repeats the one in
        // clearAllTables and dropAllTables, so a table added to the schema must be added here too,
        // or writes to it go unreported.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Bank", "BankAccount", "BankCard", "BankCustomer", "Destination", "Section", "Widget", "WidgetSection", "User", "Branch", "System", "TransactionHistory", "NonPaymentActionHistory", "PushNotification", "Airport", "Passenger", "BankOperation", "Calendar");
    }

    /**
     * Empties every table in one transaction. Foreign keys are checked only at commit, so the
     * order of the deletes does not matter.
     */
    @Override
    public void clearAllTables() {
        // Rejects a call from the main thread, unless main-thread queries were allowed when the
        // database was built. The deletes, the checkpoint and the VACUUM below can block for a
        // long time.
        super.assertNotMainThread();
        // Taken before the try so that the finally block can use db. If opening throws, no
        // transaction has begun and nothing needs ending.
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through the RoomDatabase wrapper rather than db directly, so Room's own
            // transaction handling applies.
            super.beginTransaction();
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Every name is wrapped in backticks, so a name that is also an SQL keyword still
            // parses. Deleting Widget cascades to WidgetSection rows, so the later DELETE on
            // WidgetSection may find nothing left, which is harmless.
            for (String table : new String[]{"Bank", "BankAccount", "BankCard", "BankCustomer", "Destination", "Section", "Widget", "WidgetSection", "User", "Branch", "System", "TransactionHistory", "NonPaymentActionHistory", "PushNotification", "Airport", "Passenger", "BankOperation", "Calendar"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Marks the deletes for commit. Without this call endTransaction rolls them all back,
            // and the method returns as if nothing happened.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE threw. In that case the transaction was never marked
            // successful, so every table keeps its rows.
            super.endTransaction();
            // Forces the write-ahead log into the main file so that the VACUUM below sees the
            // emptied tables. The cursor is closed at once because its result is not needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller wrapped clearAllTables in
            // an outer transaction, this test is false and the freed pages stay in the file.
            if (!db.inTransaction()) {
                // Rebuilds the database file without the pages that the deletes freed, which
                // shrinks it on disk.
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the SQLite open helper. Context and file name come from Room's configuration, and the
     * factory in that configuration chooses the SQLite implementation. The RoomOpenHelper callback
     * decides between create, migrate and validate each time the file is opened.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(20) is the schema version that RoomOpenHelper compares with the version stored
        // in the file. The first string passed after the delegate is the identity hash, and it
        // must equal the value that createAllTables writes into room_master_table, or opening
        // fails.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
                    // Called by RoomOpenHelper for a new file, and again after dropAllTables when
                    // a destructive migration runs. Every statement uses IF NOT EXISTS, so running
                    // it over existing tables does not fail.
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // Bank has no foreign keys of its own. minPaya and maxPaya are NOT NULL,
                        // so each insert must supply them.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `logo` BLOB, `color` TEXT, `swiftCode` TEXT, `depositPattern` TEXT, `minPaya` INTEGER NOT NULL, `maxPaya` INTEGER NOT NULL)");
                        // BankAccount references BankCustomer, which is created further down.
                        // SQLite checks foreign keys only when rows change, so the order of the
                        // CREATE statements does not matter. Both references use NO ACTION, so a
                        // referenced Bank or BankCustomer row cannot be deleted while accounts
                        // point to it.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `BankAccount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `bankCustomerId` INTEGER NOT NULL, `number` TEXT, `title` TEXT, `balance` INTEGER, `lastUpdateDate` INTEGER, `iban` TEXT, `currency` TEXT, `canWithdrawAlone` INTEGER NOT NULL, `chequeSupport` INTEGER NOT NULL, `bookletInitEnabled` INTEGER NOT NULL, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bankCustomerId`) REFERENCES `BankCustomer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                        // Each foreign-key column gets its own index. Without one, every delete or
                        // key change on the parent table would scan the whole child table to check
                        // references.
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankAccount_bankId` ON `BankAccount` (`bankId`)");
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankAccount_bankCustomerId` ON `BankAccount` (`bankCustomerId`)");
                        // bankAccountId has no NOT NULL, so a card can exist without a linked
                        // account. SQLite does not check a foreign key whose value is NULL.
                        // bankId, by contrast, must always name a Bank row.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `bankAccountId` INTEGER, `pan` TEXT, `cvv2` TEXT, `expirationDate` TEXT, `title` TEXT, `balance` INTEGER, `cif` TEXT, `allowedCifs` TEXT, `serverId` TEXT, `version` TEXT, `syncStatus` INTEGER NOT NULL, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bankAccountId`) REFERENCES `BankAccount`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankCard_bankAccountId` ON `BankCard` (`bankAccountId`)");
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankCard_bankId` ON `BankCard` (`bankId`)");
                        // BankCustomer points at Bank, and BankAccount in turn points at
                        // BankCustomer, so a Bank row with customers can be removed only after
                        // those customers and their accounts are gone.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `BankCustomer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankId` INTEGER NOT NULL, `customerName` TEXT, `token` TEXT, `encryptedToken` TEXT, `createDate` INTEGER, `username` TEXT, `cif` TEXT, `active` INTEGER NOT NULL, FOREIGN KEY(`bankId`) REFERENCES `Bank`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BankCustomer_bankId` ON `BankCustomer` (`bankId`)");
                        // Keyed by the text column number, which must be non-null. The id column
                        // is plain nullable text and is not the key.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Destination` (`number` TEXT NOT NULL, `id` TEXT, `title` TEXT, `oldNumber` TEXT, `version` TEXT, `type` INTEGER NOT NULL, `flag` INTEGER NOT NULL, PRIMARY KEY(`number`))");
                        // Section's id has no AUTOINCREMENT, so every insert must supply it.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER NOT NULL, `serverName` TEXT, `title` TEXT, `customizable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // This id lacks NOT NULL, unlike most tables here. Inserting a NULL id
                        // lets SQLite assign the next row id, and the validation entry for Widget
                        // expects exactly this nullability.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `cover` TEXT, `link` TEXT, `loginRequired` INTEGER NOT NULL, `cardSupport` INTEGER NOT NULL, `depositSupport` INTEGER NOT NULL, `active` INTEGER NOT NULL)");
                        // The column `order` must stay quoted because ORDER is an SQL keyword.
                        // Deleting a Widget removes its WidgetSection rows through ON DELETE
                        // CASCADE. Deleting a Section that still has WidgetSection rows fails
                        // while foreign keys are on.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetSection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sectionId` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `visible` INTEGER NOT NULL, FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`widgetId`) REFERENCES `Widget`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetSection_sectionId` ON `WidgetSection` (`sectionId`)");
                        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WidgetSection_widgetId` ON `WidgetSection` (`widgetId`)");
                        // The User table carries no foreign keys. Every column except id may be
                        // null, including the score and update-time integers.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `username` TEXT, `password` TEXT, `uuid` TEXT, `serverToken` TEXT, `serverUUID` TEXT, `contract` TEXT, `differTime` INTEGER, `clubScore` INTEGER, `clubCif` TEXT, `clubEScore` INTEGER, `clubLevel` INTEGER, `clubRemainScore` INTEGER, `clubLastUpdate` INTEGER)");
                        // Branch is keyed by branchId, which callers must supply. latitude and
                        // longitude are REAL NOT NULL, so a missing coordinate cannot be stored as
                        // NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Branch` (`branchId` INTEGER NOT NULL, `address` TEXT, `bank` TEXT, `branchType` TEXT, `code` TEXT, `fax` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `phone` TEXT, PRIMARY KEY(`branchId`))");
                        // The System table's id is supplied by the caller and not auto-assigned.
                        // Every other column is nullable.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `System` (`id` INTEGER NOT NULL, `branchesLastUpdateDate` INTEGER, `widgetsLastUpdateDate` INTEGER, `versionLastNotifyDate` INTEGER, `versionName` TEXT, `versionCode` INTEGER, `downloadUrl` TEXT, `moreInfoUrl` TEXT, `versionStatus` TEXT, PRIMARY KEY(`id`))");
                        // The source_ and dest_ columns hold two groups of the same four fields
                        // (value, sourceType, bankName, ownerFullName) flattened into one row. id
                        // has no AUTOINCREMENT, so each insert must supply it.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionHistory` (`id` INTEGER NOT NULL, `transactionType` TEXT, `transactionStatus` TEXT, `cif` TEXT, `amount` INTEGER NOT NULL, `saveDate` INTEGER NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `serial` TEXT, `followupCode` TEXT, `externalRef` TEXT, `description` TEXT, `title` TEXT, `deviceUniqueIdentity` TEXT, `ip` TEXT, `destinationParticipantAlias` TEXT, `billCode` TEXT, `payCode` TEXT, `mobile` TEXT, `operator` TEXT, `point` INTEGER, `pin` TEXT, `packageCode` TEXT, `loanNumber` TEXT, `orderStatus` TEXT, `chargeSerial` TEXT, `chargePin` TEXT, `serviceId` TEXT, `used` INTEGER NOT NULL, `ach` INTEGER, `source_value` TEXT, `source_sourceType` TEXT, `source_bankName` TEXT, `source_ownerFullName` TEXT, `dest_value` TEXT, `dest_sourceType` TEXT, `dest_bankName` TEXT, `dest_ownerFullName` TEXT, PRIMARY KEY(`id`))");
                        // saveDate is a nullable INTEGER here, whereas TransactionHistory's
                        // saveDate is NOT NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `NonPaymentActionHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionType` TEXT, `saveDate` INTEGER, `actionStatus` TEXT, `cif` TEXT, `source` TEXT)");
                        // nextCall is the only NOT NULL column besides the auto-assigned id.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `PushNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `token` TEXT, `fullName` TEXT, `username` TEXT, `password` TEXT, `mobile` TEXT, `nextCall` INTEGER NOT NULL)");
                        // Airport is keyed by the text column iataCode, which must be non-null.
                        // domestic is a NOT NULL integer flag.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Airport` (`iataCode` TEXT NOT NULL, `fullName` TEXT, `name` TEXT, `nameEn` TEXT, `cityName` TEXT, `cityNameEn` TEXT, `cityIataCode` TEXT, `countryName` TEXT, `countryNameEn` TEXT, `domestic` INTEGER NOT NULL, PRIMARY KEY(`iataCode`))");
                        // birthDate and passportExpireDate are NOT NULL integers. Every text
                        // column may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Passenger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lastName` TEXT, `nameEn` TEXT, `lastNameEn` TEXT, `birthDate` INTEGER NOT NULL, `nationalCode` TEXT, `passportNumber` TEXT, `passportExpireDate` INTEGER NOT NULL, `nationality` TEXT, `residency` TEXT, `passengerType` TEXT, `gender` TEXT, `title` TEXT)");
                        // min and max must both be present, and the table declares no relation to
                        // Bank.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `BankOperation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `swiftCode` TEXT, `operation` TEXT, `min` INTEGER NOT NULL, `max` INTEGER NOT NULL)");
                        // The day, month and year fields come in three sets: unprefixed,
                        // H-prefixed and M-prefixed. The numeric parts of each set are NOT NULL,
                        // and the month names and event texts may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Calendar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `Hday` INTEGER NOT NULL, `Hmonth` TEXT, `Hyear` INTEGER NOT NULL, `Mday` INTEGER NOT NULL, `Mmonth` TEXT, `Myear` INTEGER NOT NULL, `time` INTEGER, `event` TEXT, `Hevent` TEXT, `Mevent` TEXT, `isHoliday` INTEGER NOT NULL, `eventType` INTEGER)");
                        // RoomOpenHelper reads this table on every open to compare the stored
                        // identity hash with the one passed to its constructor.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE keeps a single row under the fixed key, so running
                        // this again after a destructive migration overwrites the row instead of
                        // failing on a duplicate key.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc03a476ce5573829145a45c6545ff19')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Drops the same eighteen tables that createAllTables builds. IF EXISTS
                        // keeps a missing table from aborting the sequence.
                        db.execSQL("DROP TABLE IF EXISTS `Bank`");
                        db.execSQL("DROP TABLE IF EXISTS `BankAccount`");
                        db.execSQL("DROP TABLE IF EXISTS `BankCard`");
                        db.execSQL("DROP TABLE IF EXISTS `BankCustomer`");
                        db.execSQL("DROP TABLE IF EXISTS `Destination`");
                        db.execSQL("DROP TABLE IF EXISTS `Section`");
                        db.execSQL("DROP TABLE IF EXISTS `Widget`");
                        db.execSQL("DROP TABLE IF EXISTS `WidgetSection`");
                        db.execSQL("DROP TABLE IF EXISTS `User`");
                        db.execSQL("DROP TABLE IF EXISTS `Branch`");
                        db.execSQL("DROP TABLE IF EXISTS `System`");
                        db.execSQL("DROP TABLE IF EXISTS `TransactionHistory`");
                        db.execSQL("DROP TABLE IF EXISTS `NonPaymentActionHistory`");
                        db.execSQL("DROP TABLE IF EXISTS `PushNotification`");
                        db.execSQL("DROP TABLE IF EXISTS `Airport`");
                        db.execSQL("DROP TABLE IF EXISTS `Passenger`");
                        db.execSQL("DROP TABLE IF EXISTS `BankOperation`");
                        db.execSQL("DROP TABLE IF EXISTS `Calendar`");
                        // Callbacks hear about the destructive migration only after every table is
                        // gone. mCallbacks is null when none were registered, hence the guard.
                        if (MyDatabase_Impl.this.mCallbacks != null) {
                            // The size is read once before the loop, and the list is walked by
                            // index.
                            int size = MyDatabase_Impl.this.mCallbacks.size();
                            for (int i = 0; i < size; i++) {
                                MyDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase db) {
                        // Runs after createAllTables for a new file, so registered callbacks can
                        // seed rows into tables that already exist.
                        if (MyDatabase_Impl.this.mCallbacks != null) {
                            int size = MyDatabase_Impl.this.mCallbacks.size();
                            for (int i = 0; i < size; i++) {
                                MyDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Stores the live connection first, so that anything below, including the
                        // callbacks, can reach it through the database object.
                        MyDatabase_Impl.this.mDatabase = db;
                        // SQLite leaves foreign-key enforcement off on each new connection.
                        // Without this line the REFERENCES and CASCADE clauses in the schema would
                        // be ignored. It runs on every open, not just on creation.
                        db.execSQL("PRAGMA foreign_keys = ON");
                        // Sets up change tracking on this connection before app callbacks run.
                        MyDatabase_Impl.this.internalInitInvalidationTracker(db);
                        // App callbacks run last, after foreign keys are on.
                        if (MyDatabase_Impl.this.mCallbacks != null) {
                            int size = MyDatabase_Impl.this.mCallbacks.size();
                            for (int i = 0; i < size; i++) {
                                MyDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                            }
                        }
                    }

                    // Nothing needs doing after a migration completes.
                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    // Runs before any migration step.
                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Removes the triggers Room uses to keep full-text tables in sync, so
                        // migration statements do not fire them while tables are being changed.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    // Compares the expected schema of every table with the one found on disk.
                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // The capacity equals Bank's eight columns. Each Column records name,
                        // declared type, whether it is NOT NULL, and its position in the primary
                        // key: 1 for the first key column, 0 for a column outside the key.
                        HashMap<String, TableInfo.Column> columnsBank = new HashMap<>(8);
                        columnsBank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsBank.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        columnsBank.put("logo", new TableInfo.Column("logo", "BLOB", false, 0, null, 1));
                        columnsBank.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                        columnsBank.put("swiftCode", new TableInfo.Column("swiftCode", "TEXT", false, 0, null, 1));
                        columnsBank.put("depositPattern", new TableInfo.Column("depositPattern", "TEXT", false, 0, null, 1));
                        columnsBank.put("minPaya", new TableInfo.Column("minPaya", "INTEGER", true, 0, null, 1));
                        columnsBank.put("maxPaya", new TableInfo.Column("maxPaya", "INTEGER", true, 0, null, 1));
                        // Bank declares no foreign keys or indices, so both sets are empty. A
                        // table on disk that had gained an index would then no longer match.
                        TableInfo infoBank = new TableInfo("Bank", columnsBank, new HashSet<>(0), new HashSet<>(0));
                        // Reads the table's actual shape from the opened file. A missing table
                        // yields a description that cannot equal the expected one.
                        TableInfo existingBank = TableInfo.read(db, "Bank");
                        // Validation stops at the first table that differs, so later tables are
                        // not checked and the message names only this one.
                        if (!infoBank.equals(existingBank)) {
                            // Puts both descriptions into the failure message, so a mismatch in a
                            // column's type or nullability shows side by side.
                            return new RoomOpenHelper.ValidationResult(false, "Bank(co.dalvevel.izmb.db.entity.Bank).\n Expected:\n" + infoBank + "\n Found:\n" + existingBank);
                        }
                        // Capacity 12 matches the twelve columns declared for BankAccount in
                        // createAllTables.
                        HashMap<String, TableInfo.Column> columnsBankAccount = new HashMap<>(12);
                        columnsBankAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsBankAccount.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 0, null, 1));
                        columnsBankAccount.put("bankCustomerId", new TableInfo.Column("bankCustomerId", "INTEGER", true, 0, null, 1));
                        columnsBankAccount.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
                        columnsBankAccount.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        columnsBankAccount.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, 1));
                        columnsBankAccount.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", false, 0, null, 1));
                        columnsBankAccount.put("iban", new TableInfo.Column("iban", "TEXT", false, 0, null, 1));
                        columnsBankAccount.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                        columnsBankAccount.put("canWithdrawAlone", new TableInfo.Column("canWithdrawAlone", "INTEGER", true, 0, null, 1));
                        columnsBankAccount.put("chequeSupport", new TableInfo.Column("chequeSupport", "INTEGER", true, 0, null, 1));
                        columnsBankAccount.put("bookletInitEnabled", new TableInfo.Column("bookletInitEnabled", "INTEGER", true, 0, null, 1));
                        // Two foreign keys, one to Bank and one to BankCustomer, the same as the
                        // REFERENCES clauses in the CREATE statement.
                        HashSet<TableInfo.ForeignKey> foreignKeysBankAccount = new HashSet<>(2);
                        // The arguments are: referenced table, ON DELETE action, ON UPDATE action,
                        // local columns, referenced columns. Both actions here are NO ACTION, as
                        // declared in the schema.
                        foreignKeysBankAccount.add(new TableInfo.ForeignKey("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                        foreignKeysBankAccount.add(new TableInfo.ForeignKey("BankCustomer", "NO ACTION", "NO ACTION", Arrays.asList("bankCustomerId"), Arrays.asList("id")));
                        HashSet<TableInfo.Index> indicesBankAccount = new HashSet<>(2);
                        // The index names must match those in the CREATE INDEX statements exactly.
                        // The false marks the index as non-unique.
                        indicesBankAccount.add(new TableInfo.Index("index_BankAccount_bankId", false, Arrays.asList("bankId")));
                        indicesBankAccount.add(new TableInfo.Index("index_BankAccount_bankCustomerId", false, Arrays.asList("bankCustomerId")));
                        TableInfo infoBankAccount = new TableInfo("BankAccount", columnsBankAccount, foreignKeysBankAccount, indicesBankAccount);
                        TableInfo existingBankAccount = TableInfo.read(db, "BankAccount");
                        if (!infoBankAccount.equals(existingBankAccount)) {
                            return new RoomOpenHelper.ValidationResult(false, "BankAccount(co.dalvevel.izmb.db.entity.BankAccount).\n Expected:\n" + infoBankAccount + "\n Found:\n" + existingBankAccount);
                        }
                        // BankCard is checked with thirteen columns, two foreign keys and two
                        // indices.
                        HashMap<String, TableInfo.Column> columnsBankCard = new HashMap<>(13);
                        columnsBankCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsBankCard.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 0, null, 1));
                        // notNull is false because bankAccountId was created without NOT NULL.
                        // Changing one side without the other fails validation.
                        columnsBankCard.put("bankAccountId", new TableInfo.Column("bankAccountId", "INTEGER", false, 0, null, 1));
                        columnsBankCard.put("pan", new TableInfo.Column("pan", "TEXT", false, 0, null, 1));
                        columnsBankCard.put("cvv2", new TableInfo.Column("cvv2", "TEXT", false, 0, null, 1));
                        columnsBankCard.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, 1));
                        columnsBankCard.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        columnsBankCard.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, 1));
                        columnsBankCard.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                        columnsBankCard.put("allowedCifs", new TableInfo.Column("allowedCifs", "TEXT", false, 0, null, 1));
                        columnsBankCard.put("serverId", new TableInfo.Column("serverId", "TEXT", false, 0, null, 1));
                        columnsBankCard.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                        // syncStatus is one of only three NOT NULL columns in BankCard, besides id
                        // and bankId.
                        columnsBankCard.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> foreignKeysBankCard = new HashSet<>(2);
                        foreignKeysBankCard.add(new TableInfo.ForeignKey("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                        foreignKeysBankCard.add(new TableInfo.ForeignKey("BankAccount", "NO ACTION", "NO ACTION", Arrays.asList("bankAccountId"), Arrays.asList("id")));
                        HashSet<TableInfo.Index> indicesBankCard = new HashSet<>(2);
                        indicesBankCard.add(new TableInfo.Index("index_BankCard_bankAccountId", false, Arrays.asList("bankAccountId")));
                        indicesBankCard.add(new TableInfo.Index("index_BankCard_bankId", false, Arrays.asList("bankId")));
                        TableInfo infoBankCard = new TableInfo("BankCard", columnsBankCard, foreignKeysBankCard, indicesBankCard);
                        TableInfo existingBankCard = TableInfo.read(db, "BankCard");
                        if (!infoBankCard.equals(existingBankCard)) {
                            return new RoomOpenHelper.ValidationResult(false, "BankCard(co.dalvevel.izmb.db.entity.BankCard).\n Expected:\n" + infoBankCard + "\n Found:\n" + existingBankCard);
                        }
                        // BankCustomer has nine columns, one foreign key to Bank and one index on
                        // bankId.
                        HashMap<String, TableInfo.Column> columnsBankCustomer = new HashMap<>(9);
                        columnsBankCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsBankCustomer.put("bankId", new TableInfo.Column("bankId", "INTEGER", true, 0, null, 1));
                        columnsBankCustomer.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, 1));
                        columnsBankCustomer.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                        columnsBankCustomer.put("encryptedToken", new TableInfo.Column("encryptedToken", "TEXT", false, 0, null, 1));
                        columnsBankCustomer.put("createDate", new TableInfo.Column("createDate", "INTEGER", false, 0, null, 1));
                        columnsBankCustomer.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                        columnsBankCustomer.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                        // active is NOT NULL. A table on disk where it was nullable would fail the
                        // comparison.
                        columnsBankCustomer.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> foreignKeysBankCustomer = new HashSet<>(1);
                        foreignKeysBankCustomer.add(new TableInfo.ForeignKey("Bank", "NO ACTION", "NO ACTION", Arrays.asList("bankId"), Arrays.asList("id")));
                        HashSet<TableInfo.Index> indicesBankCustomer = new HashSet<>(1);
                        indicesBankCustomer.add(new TableInfo.Index("index_BankCustomer_bankId", false, Arrays.asList("bankId")));
                        TableInfo infoBankCustomer = new TableInfo("BankCustomer", columnsBankCustomer, foreignKeysBankCustomer, indicesBankCustomer);
                        TableInfo existingBankCustomer = TableInfo.read(db, "BankCustomer");
                        if (!infoBankCustomer.equals(existingBankCustomer)) {
                            return new RoomOpenHelper.ValidationResult(false, "BankCustomer(co.dalvevel.izmb.db.entity.BankCustomer).\n Expected:\n" + infoBankCustomer + "\n Found:\n" + existingBankCustomer);
                        }
                        HashMap<String, TableInfo.Column> columnsDestination = new HashMap<>(7);
                        // Destination's key column is TEXT, with primary-key position 1 and not
                        // null, matching PRIMARY KEY(`number`).
                        columnsDestination.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, 1));
                        columnsDestination.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                        columnsDestination.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        columnsDestination.put("oldNumber", new TableInfo.Column("oldNumber", "TEXT", false, 0, null, 1));
                        columnsDestination.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
                        columnsDestination.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                        columnsDestination.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
                        // Destination has no foreign keys or indices.
                        TableInfo infoDestination = new TableInfo("Destination", columnsDestination, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingDestination = TableInfo.read(db, "Destination");
                        if (!infoDestination.equals(existingDestination)) {
                            return new RoomOpenHelper.ValidationResult(false, "Destination(co.dalvevel.izmb.db.entity.Destination).\n Expected:\n" + infoDestination + "\n Found:\n" + existingDestination);
                        }
                        // Section is compared on four columns only, with no keys to other tables.
                        HashMap<String, TableInfo.Column> columnsSection = new HashMap<>(4);
                        columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsSection.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, 1));
                        columnsSection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        columnsSection.put("customizable", new TableInfo.Column("customizable", "INTEGER", true, 0, null, 1));
                        TableInfo infoSection = new TableInfo("Section", columnsSection, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingSection = TableInfo.read(db, "Section");
                        if (!infoSection.equals(existingSection)) {
                            return new RoomOpenHelper.ValidationResult(false, "Section(co.dalvevel.izmb.db.entity.Section).\n Expected:\n" + infoSection + "\n Found:\n" + existingSection);
                        }
                        HashMap<String, TableInfo.Column> columnsWidget = new HashMap<>(8);
                        // The id is the primary key yet notNull is false, which matches Widget's
                        // CREATE statement lacking NOT NULL on id.
                        columnsWidget.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                        columnsWidget.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        columnsWidget.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
                        columnsWidget.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                        columnsWidget.put("loginRequired", new TableInfo.Column("loginRequired", "INTEGER", true, 0, null, 1));
                        columnsWidget.put("cardSupport", new TableInfo.Column("cardSupport", "INTEGER", true, 0, null, 1));
                        columnsWidget.put("depositSupport", new TableInfo.Column("depositSupport", "INTEGER", true, 0, null, 1));
                        columnsWidget.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                        TableInfo infoWidget = new TableInfo("Widget", columnsWidget, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingWidget = TableInfo.read(db, "Widget");
                        if (!infoWidget.equals(existingWidget)) {
                            return new RoomOpenHelper.ValidationResult(false, "Widget(co.dalvevel.izmb.db.entity.Widget).\n Expected:\n" + infoWidget + "\n Found:\n" + existingWidget);
                        }
                        // WidgetSection has five columns, two foreign keys and two indices.
                        HashMap<String, TableInfo.Column> columnsWidgetSection = new HashMap<>(5);
                        // As with Widget, the autoincrement id is recorded as nullable.
                        columnsWidgetSection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                        columnsWidgetSection.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
                        columnsWidgetSection.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0, null, 1));
                        // The key is the unquoted name; the backticks appear only in SQL text.
                        columnsWidgetSection.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                        columnsWidgetSection.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> foreignKeysWidgetSection = new HashSet<>(2);
                        foreignKeysWidgetSection.add(new TableInfo.ForeignKey("Section", "NO ACTION", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
                        // Worked case: the ON DELETE action comes before the ON UPDATE action, so
                        // CASCADE then NO ACTION matches "ON UPDATE NO ACTION ON DELETE CASCADE"
                        // in the CREATE statement.
                        foreignKeysWidgetSection.add(new TableInfo.ForeignKey("Widget", "CASCADE", "NO ACTION", Arrays.asList("widgetId"), Arrays.asList("id")));
                        HashSet<TableInfo.Index> indicesWidgetSection = new HashSet<>(2);
                        indicesWidgetSection.add(new TableInfo.Index("index_WidgetSection_sectionId", false, Arrays.asList("sectionId")));
                        indicesWidgetSection.add(new TableInfo.Index("index_WidgetSection_widgetId", false, Arrays.asList("widgetId")));
                        TableInfo infoWidgetSection = new TableInfo("WidgetSection", columnsWidgetSection, foreignKeysWidgetSection, indicesWidgetSection);
                        TableInfo existingWidgetSection = TableInfo.read(db, "WidgetSection");
                        if (!infoWidgetSection.equals(existingWidgetSection)) {
                            return new RoomOpenHelper.ValidationResult(false, "WidgetSection(co.dalvevel.izmb.db.entity.WidgetSection).\n Expected:\n" + infoWidgetSection + "\n Found:\n" + existingWidgetSection);
                        }
                        // User has fifteen columns and no foreign keys or indices.
                        HashMap<String, TableInfo.Column> columnsUser = new HashMap<>(15);
                        columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                        columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                        columnsUser.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                        columnsUser.put("serverToken", new TableInfo.Column("serverToken", "TEXT", false, 0, null, 1));
                        columnsUser.put("serverUUID", new TableInfo.Column("serverUUID", "TEXT", false, 0, null, 1));
                        columnsUser.put("contract", new TableInfo.Column("contract", "TEXT", false, 0, null, 1));
                        columnsUser.put("differTime", new TableInfo.Column("differTime", "INTEGER", false, 0, null, 1));
                        columnsUser.put("clubScore", new TableInfo.Column("clubScore", "INTEGER", false, 0, null, 1));
                        columnsUser.put("clubCif", new TableInfo.Column("clubCif", "TEXT", false, 0, null, 1));
                        columnsUser.put("clubEScore", new TableInfo.Column("clubEScore", "INTEGER", false, 0, null, 1));
                        columnsUser.put("clubLevel", new TableInfo.Column("clubLevel", "INTEGER", false, 0, null, 1));
                        columnsUser.put("clubRemainScore", new TableInfo.Column("clubRemainScore", "INTEGER", false, 0, null, 1));
                        columnsUser.put("clubLastUpdate", new TableInfo.Column("clubLastUpdate", "INTEGER", false, 0, null, 1));
                        TableInfo infoUser = new TableInfo("User", columnsUser, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingUser = TableInfo.read(db, "User");
                        if (!infoUser.equals(existingUser)) {
                            return new RoomOpenHelper.ValidationResult(false, "User(co.dalvevel.izmb.db.entity.User).\n Expected:\n" + infoUser + "\n Found:\n" + existingUser);
                        }
                        // Branch is keyed by branchId rather than id. The key column's name is
                        // part of the comparison.
                        HashMap<String, TableInfo.Column> columnsBranch = new HashMap<>(10);
                        columnsBranch.put("branchId", new TableInfo.Column("branchId", "INTEGER", true, 1, null, 1));
                        columnsBranch.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                        columnsBranch.put("bank", new TableInfo.Column("bank", "TEXT", false, 0, null, 1));
                        columnsBranch.put("branchType", new TableInfo.Column("branchType", "TEXT", false, 0, null, 1));
                        columnsBranch.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                        columnsBranch.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, 1));
                        // latitude and longitude are REAL and not null, matching the REAL NOT NULL
                        // declaration.
                        columnsBranch.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                        columnsBranch.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                        columnsBranch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        columnsBranch.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                        TableInfo infoBranch = new TableInfo("Branch", columnsBranch, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingBranch = TableInfo.read(db, "Branch");
                        if (!infoBranch.equals(existingBranch)) {
                            return new RoomOpenHelper.ValidationResult(false, "Branch(co.dalvevel.izmb.db.entity.Branch).\n Expected:\n" + infoBranch + "\n Found:\n" + existingBranch);
                        }
                        // System is checked with nine columns, all nullable except id.
                        HashMap<String, TableInfo.Column> columnsSystem = new HashMap<>(9);
                        columnsSystem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsSystem.put("branchesLastUpdateDate", new TableInfo.Column("branchesLastUpdateDate", "INTEGER", false, 0, null, 1));
                        columnsSystem.put("widgetsLastUpdateDate", new TableInfo.Column("widgetsLastUpdateDate", "INTEGER", false, 0, null, 1));
                        columnsSystem.put("versionLastNotifyDate", new TableInfo.Column("versionLastNotifyDate", "INTEGER", false, 0, null, 1));
                        columnsSystem.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, 1));
                        columnsSystem.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", false, 0, null, 1));
                        columnsSystem.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
                        columnsSystem.put("moreInfoUrl", new TableInfo.Column("moreInfoUrl", "TEXT", false, 0, null, 1));
                        columnsSystem.put("versionStatus", new TableInfo.Column("versionStatus", "TEXT", false, 0, null, 1));
                        TableInfo infoSystem = new TableInfo("System", columnsSystem, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingSystem = TableInfo.read(db, "System");
                        if (!infoSystem.equals(existingSystem)) {
                            return new RoomOpenHelper.ValidationResult(false, "System(co.dalvevel.izmb.db.entity.System).\n Expected:\n" + infoSystem + "\n Found:\n" + existingSystem);
                        }
                        // Capacity 37 fits TransactionHistory's thirty-seven columns, including
                        // the eight prefixed source_ and dest_ ones.
                        HashMap<String, TableInfo.Column> columnsTransactionHistory = new HashMap<>(37);
                        columnsTransactionHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsTransactionHistory.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                        columnsTransactionHistory.put("saveDate", new TableInfo.Column("saveDate", "INTEGER", true, 0, null, 1));
                        columnsTransactionHistory.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, 1));
                        columnsTransactionHistory.put("serial", new TableInfo.Column("serial", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("followupCode", new TableInfo.Column("followupCode", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("externalRef", new TableInfo.Column("externalRef", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("deviceUniqueIdentity", new TableInfo.Column("deviceUniqueIdentity", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("destinationParticipantAlias", new TableInfo.Column("destinationParticipantAlias", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("billCode", new TableInfo.Column("billCode", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("payCode", new TableInfo.Column("payCode", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("point", new TableInfo.Column("point", "INTEGER", false, 0, null, 1));
                        columnsTransactionHistory.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("packageCode", new TableInfo.Column("packageCode", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("loanNumber", new TableInfo.Column("loanNumber", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("chargeSerial", new TableInfo.Column("chargeSerial", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("chargePin", new TableInfo.Column("chargePin", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, 1));
                        // used is NOT NULL, while ach next to it is nullable.
                        columnsTransactionHistory.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                        columnsTransactionHistory.put("ach", new TableInfo.Column("ach", "INTEGER", false, 0, null, 1));
                        // The four source_ columns and four dest_ columns are checked like any
                        // other column.
                        columnsTransactionHistory.put("source_value", new TableInfo.Column("source_value", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("source_sourceType", new TableInfo.Column("source_sourceType", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("source_bankName", new TableInfo.Column("source_bankName", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("source_ownerFullName", new TableInfo.Column("source_ownerFullName", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("dest_value", new TableInfo.Column("dest_value", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("dest_sourceType", new TableInfo.Column("dest_sourceType", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("dest_bankName", new TableInfo.Column("dest_bankName", "TEXT", false, 0, null, 1));
                        columnsTransactionHistory.put("dest_ownerFullName", new TableInfo.Column("dest_ownerFullName", "TEXT", false, 0, null, 1));
                        TableInfo infoTransactionHistory = new TableInfo("TransactionHistory", columnsTransactionHistory, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingTransactionHistory = TableInfo.read(db, "TransactionHistory");
                        if (!infoTransactionHistory.equals(existingTransactionHistory)) {
                            return new RoomOpenHelper.ValidationResult(false, "TransactionHistory(co.dalvevel.izmb.db.entity.TransactionHistory).\n Expected:\n" + infoTransactionHistory + "\n Found:\n" + existingTransactionHistory);
                        }
                        // NonPaymentActionHistory has six columns and only id is NOT NULL.
                        HashMap<String, TableInfo.Column> columnsNonPaymentActionHistory = new HashMap<>(6);
                        columnsNonPaymentActionHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsNonPaymentActionHistory.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, 1));
                        columnsNonPaymentActionHistory.put("saveDate", new TableInfo.Column("saveDate", "INTEGER", false, 0, null, 1));
                        columnsNonPaymentActionHistory.put("actionStatus", new TableInfo.Column("actionStatus", "TEXT", false, 0, null, 1));
                        columnsNonPaymentActionHistory.put("cif", new TableInfo.Column("cif", "TEXT", false, 0, null, 1));
                        columnsNonPaymentActionHistory.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                        TableInfo infoNonPaymentActionHistory = new TableInfo("NonPaymentActionHistory", columnsNonPaymentActionHistory, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingNonPaymentActionHistory = TableInfo.read(db, "NonPaymentActionHistory");
                        if (!infoNonPaymentActionHistory.equals(existingNonPaymentActionHistory)) {
                            return new RoomOpenHelper.ValidationResult(false, "NonPaymentActionHistory(co.dalvevel.izmb.db.entity.NonPaymentActionHistory).\n Expected:\n" + infoNonPaymentActionHistory + "\n Found:\n" + existingNonPaymentActionHistory);
                        }
                        // PushNotification has eight columns. nextCall is NOT NULL.
                        HashMap<String, TableInfo.Column> columnsPushNotification = new HashMap<>(8);
                        columnsPushNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsPushNotification.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                        columnsPushNotification.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                        columnsPushNotification.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                        columnsPushNotification.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                        columnsPushNotification.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                        columnsPushNotification.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
                        columnsPushNotification.put("nextCall", new TableInfo.Column("nextCall", "INTEGER", true, 0, null, 1));
                        TableInfo infoPushNotification = new TableInfo("PushNotification", columnsPushNotification, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingPushNotification = TableInfo.read(db, "PushNotification");
                        if (!infoPushNotification.equals(existingPushNotification)) {
                            return new RoomOpenHelper.ValidationResult(false, "PushNotification(co.dalvevel.izmb.db.entity.PushNotification).\n Expected:\n" + infoPushNotification + "\n Found:\n" + existingPushNotification);
                        }
                        // Airport's key is the text column iataCode at primary-key position 1.
                        HashMap<String, TableInfo.Column> columnsAirport = new HashMap<>(10);
                        columnsAirport.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, 1));
                        columnsAirport.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                        columnsAirport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        columnsAirport.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, 1));
                        columnsAirport.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
                        columnsAirport.put("cityNameEn", new TableInfo.Column("cityNameEn", "TEXT", false, 0, null, 1));
                        columnsAirport.put("cityIataCode", new TableInfo.Column("cityIataCode", "TEXT", false, 0, null, 1));
                        columnsAirport.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
                        columnsAirport.put("countryNameEn", new TableInfo.Column("countryNameEn", "TEXT", false, 0, null, 1));
                        // domestic is the only NOT NULL column besides the key.
                        columnsAirport.put("domestic", new TableInfo.Column("domestic", "INTEGER", true, 0, null, 1));
                        TableInfo infoAirport = new TableInfo("Airport", columnsAirport, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingAirport = TableInfo.read(db, "Airport");
                        if (!infoAirport.equals(existingAirport)) {
                            return new RoomOpenHelper.ValidationResult(false, "Airport(co.dalvevel.izmb.db.entity.Airport).\n Expected:\n" + infoAirport + "\n Found:\n" + existingAirport);
                        }
                        // Passenger has fourteen columns. birthDate and passportExpireDate are the
                        // NOT NULL ones besides id.
                        HashMap<String, TableInfo.Column> columnsPassenger = new HashMap<>(14);
                        columnsPassenger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsPassenger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("lastNameEn", new TableInfo.Column("lastNameEn", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", true, 0, null, 1));
                        columnsPassenger.put("nationalCode", new TableInfo.Column("nationalCode", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("passportNumber", new TableInfo.Column("passportNumber", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("passportExpireDate", new TableInfo.Column("passportExpireDate", "INTEGER", true, 0, null, 1));
                        columnsPassenger.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("residency", new TableInfo.Column("residency", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("passengerType", new TableInfo.Column("passengerType", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                        columnsPassenger.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        TableInfo infoPassenger = new TableInfo("Passenger", columnsPassenger, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingPassenger = TableInfo.read(db, "Passenger");
                        if (!infoPassenger.equals(existingPassenger)) {
                            return new RoomOpenHelper.ValidationResult(false, "Passenger(co.dalvevel.izmb.db.entity.Passenger).\n Expected:\n" + infoPassenger + "\n Found:\n" + existingPassenger);
                        }
                        // BankOperation's min and max columns are NOT NULL integers.
                        HashMap<String, TableInfo.Column> columnsBankOperation = new HashMap<>(5);
                        columnsBankOperation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsBankOperation.put("swiftCode", new TableInfo.Column("swiftCode", "TEXT", false, 0, null, 1));
                        columnsBankOperation.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, 1));
                        columnsBankOperation.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, 1));
                        columnsBankOperation.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, 1));
                        TableInfo infoBankOperation = new TableInfo("BankOperation", columnsBankOperation, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingBankOperation = TableInfo.read(db, "BankOperation");
                        if (!infoBankOperation.equals(existingBankOperation)) {
                            return new RoomOpenHelper.ValidationResult(false, "BankOperation(co.dalvevel.izmb.db.entity.BankOperation).\n Expected:\n" + infoBankOperation + "\n Found:\n" + existingBankOperation);
                        }
                        // Calendar has sixteen columns. The H and M prefixes are part of each
                        // name, and the case must match the CREATE statement.
                        HashMap<String, TableInfo.Column> columnsCalendar = new HashMap<>(16);
                        columnsCalendar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        columnsCalendar.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                        columnsCalendar.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
                        columnsCalendar.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                        columnsCalendar.put("Hday", new TableInfo.Column("Hday", "INTEGER", true, 0, null, 1));
                        columnsCalendar.put("Hmonth", new TableInfo.Column("Hmonth", "TEXT", false, 0, null, 1));
                        columnsCalendar.put("Hyear", new TableInfo.Column("Hyear", "INTEGER", true, 0, null, 1));
                        columnsCalendar.put("Mday", new TableInfo.Column("Mday", "INTEGER", true, 0, null, 1));
                        columnsCalendar.put("Mmonth", new TableInfo.Column("Mmonth", "TEXT", false, 0, null, 1));
                        columnsCalendar.put("Myear", new TableInfo.Column("Myear", "INTEGER", true, 0, null, 1));
                        columnsCalendar.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                        columnsCalendar.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
                        columnsCalendar.put("Hevent", new TableInfo.Column("Hevent", "TEXT", false, 0, null, 1));
                        columnsCalendar.put("Mevent", new TableInfo.Column("Mevent", "TEXT", false, 0, null, 1));
                        columnsCalendar.put("isHoliday", new TableInfo.Column("isHoliday", "INTEGER", true, 0, null, 1));
                        columnsCalendar.put("eventType", new TableInfo.Column("eventType", "INTEGER", false, 0, null, 1));
                        TableInfo infoCalendar = new TableInfo("Calendar", columnsCalendar, new HashSet<>(0), new HashSet<>(0));
                        TableInfo existingCalendar = TableInfo.read(db, "Calendar");
                        if (!infoCalendar.equals(existingCalendar)) {
                            return new RoomOpenHelper.ValidationResult(false, "Calendar(co.dalvevel.izmb.db.entity.Calendar).\n Expected:\n" + infoCalendar + "\n Found:\n" + existingCalendar);
                        }
                        // Reached only when all eighteen tables matched, so the open can go ahead.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "fc03a476ce5573829145a45c6545ff19", "c79dfc43918b1db2cd59a4b34b9871cc")).build());
    }

    /**
     * Returns the one AirportDao for this database, building an AirportDao_Impl on first use with
     * the same two null checks.
     */
    @Override
    public AirportDao getAirportDao() {
        if (this.airportDao != null) {
            return this.airportDao;
        }
        // Locks this object like the other lazy getters. The inner test decides whether anything
        // is built.
        synchronized (this) {
            if (this.airportDao == null) {
                this.airportDao = new AirportDao_Impl(this);
            }
            return this.airportDao;
        }
    }

    /**
     * Despite the missing "get" prefix, this works like every other lazy getter: an unlocked read,
     * then a check and creation under the lock.
     */
    @Override
    public BankAccountDao bankAccountDao() {
        if (this.bankAccountDao != null) {
            return this.bankAccountDao;
        }
        // A second caller that arrives while the first is building waits here and then returns the
        // instance the first one stored.
        synchronized (this) {
            if (this.bankAccountDao == null) {
                this.bankAccountDao = new BankAccountDaoImpl(this);
            }
            return this.bankAccountDao;
        }
    }

    /**
     * Lazily builds and caches the BankCardDao from BankCardDaoImpl.
     */
    @Override
    public BankCardDao getBankCardDao() {
        if (this.bankCardDao != null) {
            return this.bankCardDao;
        }
        synchronized (this) {
            if (this.bankCardDao == null) {
                this.bankCardDao = new BankCardDaoImpl(this);
            }
            return this.bankCardDao;
        }
    }

    /**
     * Returns the shared BankCustomerDao and creates it once per database object.
     */
    @Override
    public BankCustomerDao getBankCustomerDao() {
        if (this.bankCustomerDao != null) {
            return this.bankCustomerDao;
        }
        synchronized (this) {
            if (this.bankCustomerDao == null) {
                this.bankCustomerDao = new BankCustomerDaoImpl(this);
            }
            return this.bankCustomerDao;
        }
    }

    /**
     * Lazy getter named without "get", like bankAccountDao(). It returns the cached BankDao.
     */
    @Override
    public BankDao bankDao() {
        if (this.bankDao != null) {
            return this.bankDao;
        }
        synchronized (this) {
            if (this.bankDao == null) {
                this.bankDao = new BankDaoImpl(this);
            }
            return this.bankDao;
        }
    }

    /**
     * SettingsDao declares no queries, so one stateless instance serves every call.
     */
    @Override
    public SettingsDao getSettingsDao() {
        // The constant is static, so every MyDatabase_Impl returns the same object. No lock is
        // needed because the final field is set once when the class initialises.
        return SETTINGS_DAO;
    }

    /**
     * Same as getSettingsDao: WidgetSectionDao declares no queries.
     */
    @Override
    public WidgetSectionDao getWidgetSectionDao() {
        // Like getSettingsDao, this returns a static constant that every database object shares.
        return WIDGET_SECTION_DAO;
    }

    /**
     * An anonymous class with an empty body compiles only while SettingsDao has no abstract
     * methods. Adding a method there means this must become a real implementation.
     */
    private static final SettingsDao SETTINGS_DAO = new SettingsDao() {
    };

    /**
     * The empty anonymous body likewise depends on WidgetSectionDao declaring no abstract methods.
     */
    private static final WidgetSectionDao WIDGET_SECTION_DAO = new WidgetSectionDao() {
    };
}
