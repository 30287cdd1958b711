/*
 * Dagger Factory that supplies SecureStorage instances from providers of KeyStoreCipher and
 * PreferencesHelper. create builds the factory, get delegates to newInstance, and newInstance
 * resolves both providers at that moment, so every get call yields a new SecureStorage holding
 * whatever the providers return then.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.util.KeyStoreCipher;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureStorageFactory implements Factory<SecureStorage> {
  private final Provider<KeyStoreCipher> keyStoreProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  public SecureStorageFactory(Provider<KeyStoreCipher> keyStoreProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    this.keyStoreProvider = keyStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SecureStorageFactory create(Provider<KeyStoreCipher> keyStoreProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    return new SecureStorageFactory(keyStoreProvider, preferencesProvider);
  }

  public static SecureStorage newInstance(Provider<KeyStoreCipher> keyStoreProvider,
      Provider<PreferencesHelper> preferencesProvider) {
    // The providers are read in constructor argument order, cipher first and preferences second.
    return new SecureStorage(keyStoreProvider.get(), preferencesProvider.get());
  }

  @Override
  public SecureStorage get() {
    return newInstance(keyStoreProvider, preferencesProvider);
  }
}
