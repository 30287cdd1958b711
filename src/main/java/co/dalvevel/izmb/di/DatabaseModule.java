/*
 * Builds the app's encrypted Room database and exposes each DAO from it. provideDatabase recovers
 * a passphrase, first through the keystore wrapper and then from an alternate preference,
 * registers the migrations, allows destructive fallback and main-thread queries, installs the
 * SafeRoom open helper and a creation callback, then builds. Every DAO provider takes that
 * MyDatabase and returns the matching accessor, so all DAOs in a Singleton-scoped component read
 * and write the same database instance.
 */
package co.dalvevel.izmb.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

import javax.inject.Singleton;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.Migrations;
import co.dalvevel.izmb.db.dao.AirportDao;
import co.dalvevel.izmb.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.BankOperationDao;
import co.dalvevel.izmb.db.dao.BranchDao;
import co.dalvevel.izmb.db.dao.CalendarDao;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.PassengerDao;
import co.dalvevel.izmb.db.dao.PushNotificationDao;
import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.db.dao.TransactionHistoryDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.dao.WidgetDao;
import co.dalvevel.izmb.util.CryptoUtils;
import co.dalvevel.izmb.util.KeyStoreCipher;
import co.dalvevel.izmb.util.RawResourceCopier;
import dagger.Module;
import dagger.Provides;

@Module
public class DatabaseModule {

    /**
     * Unscoped, like every DAO provider here: each injection calls the accessor again on the
     * shared database.
     */
    @Provides
    AirportDao provideAirportDao(MyDatabase database) {
        return database.getAirportDao();
    }

    @Provides
    BankAccountDao provideBankAccountDao(MyDatabase database) {
        return database.bankAccountDao();
    }

    @Provides
    BankCardDao provideBankCardDao(MyDatabase database) {
        return database.getBankCardDao();
    }

    @Provides
    BankCustomerDao provideBankCustomerDao(MyDatabase database) {
        return database.getBankCustomerDao();
    }

    @Provides
    BankDao provideBankDao(MyDatabase database) {
        return database.bankDao();
    }

    @Provides
    BankOperationDao provideBankOperationDao(MyDatabase database) {
        return database.getBankOperationDao();
    }

    @Provides
    BranchDao provideBranchDao(MyDatabase database) {
        return database.getBranchDao();
    }

    @Provides
    CalendarDao provideCalendarDao(MyDatabase database) {
        return database.getCalendarDao();
    }

    /**
     * Singleton scope keeps one database object per component; without it each DAO injection would
     * build and configure a new database.
     */
    @Provides
    @Singleton
    MyDatabase provideDatabase(Application application) {
        // The ciphertext read from preference key DP is decrypted under the keystore alias below;
        // when DP is missing, getString passes null to decrypt.
        KeyStoreCipher keyStoreCipher = new KeyStoreCipher(application);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        String passphrase = keyStoreCipher.decrypt("co.dalvevel.izmb.KEY_STORE"
                , preferences.getString("DP", null));

        // Fall back to the alternate passphrase when the keystore one is unavailable
        if (passphrase == null) {
            // CryptoUtils.decryptAesEcb receives the ALTER_PASSPHRASE preference and the value of
            // CryptoUtils.getDeviceId() as its two arguments.
            passphrase = CryptoUtils.decryptAesEcb(preferences.getString("ALTER_PASSPHRASE", null)
                    , CryptoUtils.getDeviceId());
        }

        // The file name fixes where the data lives; a different name would open a new empty file
        // and trigger onCreate below.
        RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(application,
                MyDatabase.class, "izmb.db");

        // Room chains these by each migration's start and end versions rather than by list order,
        // so a new schema version needs its migration added here.
        builder.addMigrations(Migrations.migration1To2,
                Migrations.migration2To3,
                Migrations.customersClubMigration(application),
                Migrations.migration4To5,
                Migrations.bookletWidgetMigration(application),
                Migrations.scannerWidgetMigration(application),
                Migrations.flightTicketMigration(application),
                Migrations.migration8To9,
                Migrations.permissionSettingsMigration(application),
                Migrations.migration10To11,
                Migrations.seedBanksMigration(application),
                Migrations.giftCardWidgetMigration(application),
                Migrations.migration13To14,
                Migrations.migration14To15,
                Migrations.migration15To16,
                Migrations.migration16To17,
                Migrations.emptyMigration17To18(application),
                Migrations.deactivateWidget42Migration(),
                Migrations.reloadCalendarMigration(application));


        // When no chain of the migrations above links the installed version to the current one,
        // Room drops and recreates the tables, discarding stored rows.
        builder.fallbackToDestructiveMigration();

        // MainActivity and the view models read the user, banks and widgets synchronously on the
        // main thread while the screen starts.
        builder.allowMainThreadQueries();

        // SafeRoom opens the file through SQLCipher with this passphrase; it must equal the one
        // used when the file was created, or the existing data cannot be read.
        builder.openHelperFactory(new SafeHelperFactory(passphrase.toCharArray()));

        // onCreate fires only when the database file is first created, not on later opens or
        // migrations.
        builder.addCallback(new RoomDatabase.Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);

                // Fill the new database from the bundled calendar resource
                RawResourceCopier.copy(db, application, R.raw.calendar);
            }
        });

        // Room opens the file lazily, so the passphrase, migrations and callback take effect on
        // the first query, not here.
        return builder.build();
    }

    @Provides
    DestinationDao provideDestinationDao(MyDatabase database) {
        return database.getDestinationDao();
    }

    @Provides
    NonPaymentActionHistoryDao provideNonPaymentActionHistoryDao(MyDatabase database) {
        return database.getNonPaymentActionHistoryDao();
    }

    @Provides
    PassengerDao providePassengerDao(MyDatabase database) {
        return database.getPassengerDao();
    }

    @Provides
    PushNotificationDao providePushNotificationDao(MyDatabase database) {
        return database.getPushNotificationDao();
    }

    @Provides
    SystemDao provideSystemDao(MyDatabase database) {
        return database.getSystemDao();
    }

    /**
     * Each DAO provider is a thin pass-through: no scope and no logic beyond asking the singleton
     * database for its accessor.
     */
    @Provides
    TransactionHistoryDao provideTransactionHistoryDao(MyDatabase database) {
        return database.getTransactionHistoryDao();
    }

    @Provides
    UserDao provideUserDao(MyDatabase database) {
        return database.getUserDao();
    }

    @Provides
    WidgetDao provideWidgetDao(MyDatabase database) {
        return database.getWidgetDao();
    }
}
