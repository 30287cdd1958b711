/*
 * Passes every read and write through to PreferencesHelper, forwarding each key and value
 * unchanged. Defaults for absent keys and how values are stored are therefore whatever the helper
 * does. Setters exist for booleans, ints and string sets, while strings can only be read here.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.util.PreferencesHelper;

import java.util.Set;

public class PreferenceStore {
    private final PreferencesHelper preferences;

    /**
     * Constructor injection
     *
     * @param preferences preferences
     */
    public PreferenceStore(PreferencesHelper preferences) {
        this.preferences = preferences;
    }

    /**
     * False when absent.
     */
    public boolean getBoolean(String key){
        return preferences.getBoolean(key);
    }

    public int getInt(String key){
        return preferences.getInt(key);
    }

    public String getString(String key){
        return preferences.getString(key);
    }

    public Set<String> getStringSet(String key){
        return preferences.getStringSet(key);
    }

    public void putBoolean(String key , boolean value){
        preferences.putBoolean(key , value);
    }

    public void putInt(String key , int value){
        preferences.putInt(key , value);
    }

    public void putStringSet(String key , Set<String> value){
        preferences.putStringSet(key , value);
    }
}
