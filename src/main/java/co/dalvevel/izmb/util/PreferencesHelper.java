package co.dalvevel.izmb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Typed access to the app's default shared preferences. The put methods write in the
 * background (apply); the commit methods write at once.
 */
@Singleton
public class PreferencesHelper {

    private final SharedPreferences preferences;

    @Inject
    public PreferencesHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** False when absent. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** 0 when absent. */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /** 0 when absent. */
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    /** Null when absent. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /** Never null: an empty set when absent. The returned set must not be changed. */
    public Set<String> getStringSet(String key) {
        return preferences.getStringSet(key, Collections.<String>emptySet());
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean commitBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Stores a copy, since the stored set must not be changed afterwards. */
    public void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    public boolean commitStringSet(String key, Set<String> value) {
        return preferences.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
