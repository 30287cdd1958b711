/*
 * At startup, creates a database passphrase once and encrypts izmb.db with it if the file is still
 * unencrypted, then starts dependency injection and the saved language. The passphrase is kept in
 * shared preferences twice: under DP, wrapped by KeyStoreCipher, and under ALTER_PASSPHRASE,
 * encrypted with the device id. The second copy is used whenever the first cannot be read.
 */
package co.dalvevel.izmb;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import co.dalvevel.izmb.di.AppInjector;
import co.dalvevel.izmb.util.CryptoUtils;
import co.dalvevel.izmb.util.KeyStoreCipher;
import co.dalvevel.izmb.util.LocaleUtils;

import androidx.multidex.MultiDex;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import java.io.IOException;

public class MyApplication extends Application implements HasActivityInjector,
        HasServiceInjector{

    private KeyStoreCipher keyStore;
    private SharedPreferences prefs;
    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Service> serviceInjector;

    /**
     * Encrypts izmb.db with the passphrase recovered from ALTER_PASSPHRASE, using the device id as
     * key; an IOException is printed and the database is left as it was.
     */
    private void openEncryptedDatabase(){
        try {
            com.commonsware.cwac.saferoom.SQLCipherUtils.encrypt(this, "izmb.db", CryptoUtils.decryptAesEcb(prefs.getString("ALTER_PASSPHRASE", null), CryptoUtils.getDeviceId()).toCharArray());
        } catch (IOException mE){
            mE.printStackTrace();
        }
    }

    private void encryptDatabaseIfNeeded(){
        // Only the UNENCRYPTED state leads to any work; a database that is already encrypted or
        // does not exist is left alone.
        com.commonsware.cwac.saferoom.SQLCipherUtils.State status = com.commonsware.cwac.saferoom.SQLCipherUtils.getDatabaseState(this, "izmb.db");
        if (status == com.commonsware.cwac.saferoom.SQLCipherUtils.State.UNENCRYPTED) {
            try {
                String encryptedPassphrase = prefs.getString("DP", null);
                String plainPassphrase = keyStore.decrypt("co.dalvevel.izmb.KEY_STORE", encryptedPassphrase);
                // Fall back to the alternate passphrase when the key store cannot decrypt.
                if(plainPassphrase == null) {
                    openEncryptedDatabase();
                    return;
                }
                com.commonsware.cwac.saferoom.SQLCipherUtils.encrypt(this, "izmb.db", plainPassphrase.toCharArray());
            } catch (IOException mE){
                mE.printStackTrace();
                // An IOException on the key-store path retries with the ALTER_PASSPHRASE copy.
                openEncryptedDatabase();
            }
        }
    }

    /**
     * Runs once. An existing DP or ALTER_PASSPHRASE value means the passphrases were stored
     * earlier; before API 23 the key store wraps nothing, so only ALTER_PASSPHRASE is there. A new
     * 10-character passphrase is saved twice: wrapped by the key store under DP, and encrypted
     * with the device id under ALTER_PASSPHRASE.
     */
    private void initPassphrases(){
        String dbPwd = prefs.getString("DP", null);
        if(dbPwd != null || prefs.getString("ALTER_PASSPHRASE", null) != null)
            return;
        String randomPassphrase = CryptoUtils.randomString(10);
        String encrypted = keyStore.encrypt("co.dalvevel.izmb.KEY_STORE", randomPassphrase);
        // commit() writes to storage before returning; its boolean result is not checked.
        prefs.edit().putString("DP", encrypted).commit();
        String alterPassphrase = CryptoUtils.encryptAesEcb(randomPassphrase, CryptoUtils.getDeviceId());
        prefs.edit().putString("ALTER_PASSPHRASE", alterPassphrase).commit();
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs before onCreate, so classes in secondary dex files can be loaded by everything that
        // follows.
        MultiDex.install(this);

    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters here: keyStore and prefs must exist before initPassphrases, createKey must
        // run before encrypt uses the same alias, and initPassphrases stores the values that
        // encryptDatabaseIfNeeded reads right after.
        keyStore = new KeyStoreCipher(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        keyStore.createKey("co.dalvevel.izmb.KEY_STORE");
        initPassphrases();
        encryptDatabaseIfNeeded();
        AppInjector.initialize(this);
        LocaleUtils.applySavedLanguage(this, "en");
    }
}
