/*
 * Keeps secrets in preferences in encrypted form, using one keystore alias for every encrypt,
 * decrypt and key creation. putSecret encrypts a value before writing it under secretKey, and
 * getSecret reads it back and decrypts it.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.util.KeyStoreCipher;
import co.dalvevel.izmb.util.PreferencesHelper;

public class SecureStorage {
	private final KeyStoreCipher keyStore;

	private final PreferencesHelper preferences;

	public SecureStorage(KeyStoreCipher keyStore, PreferencesHelper preferences) {
		this.keyStore = keyStore;
		this.preferences = preferences;
	}

	public void clearKeyStore() {
		keyStore.createKey("co.dalvevel.izmb.KEY_STORE");
	}

	public String getSecret(String secretKey) {
		String encryptedSecret = preferences.getString(secretKey);
		// A missing entry returns null without calling the cipher.
		return (encryptedSecret == null) ? null : keyStore.decrypt("co.dalvevel.izmb.KEY_STORE", encryptedSecret);
	}

	public void putSecret(String secretKey, String secretValue) {
		// Passing null deletes the entry instead of storing anything.
		if (secretValue == null) {
			preferences.remove(secretKey);
		} else {
			String encryptedSecret = keyStore.encrypt("co.dalvevel.izmb.KEY_STORE", secretValue);
			preferences.putString(secretKey, encryptedSecret);
		}
	}
}
