/*
 * Stand-in for CWAC SafeRoom's SafeHelperFactory (com.commonsware.cwac:saferoom), which no package
 * registry here serves. Written from the app's caller (di/DatabaseModule) only. This is a plain
 * stand-in: SQLCipher's native library cannot load on the Robolectric host, so the database is
 * opened through androidx.sqlite's FrameworkSQLiteOpenHelperFactory (the platform's plain SQLite)
 * and the passphrase is kept but not applied.
 */
package com.commonsware.cwac.saferoom;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Room open-helper factory for the app's database, given to RoomDatabase.Builder.openHelperFactory.
 */
public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final char[] passphrase;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    /**
     * The passphrase a device build would key SQLCipher with; here it is only held.
     */
    public SafeHelperFactory(char[] passphrase) {
        if (passphrase == null) {
            throw new NullPointerException("passphrase");
        }
        this.passphrase = passphrase.clone();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
