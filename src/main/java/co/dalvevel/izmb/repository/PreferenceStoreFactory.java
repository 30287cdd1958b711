/*
 * Builds a PreferenceStore as a Dagger Factory. create wraps the provider, and each get() goes
 * through newInstance, which takes one PreferencesHelper from the provider and builds a new
 * PreferenceStore around it.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final Provider<PreferencesHelper> preferenceHelperProvider;

  public PreferenceStoreFactory(Provider<PreferencesHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static PreferenceStoreFactory create(Provider<PreferencesHelper> preferenceHelperProvider) {
    return new PreferenceStoreFactory(preferenceHelperProvider);
  }

  /**
   * Calls the provider once for each store it creates; no store is cached.
   */
  public static PreferenceStore newInstance(Provider<PreferencesHelper> preferenceHelperProvider) {
    return new PreferenceStore(preferenceHelperProvider.get());
  }

  @Override
  public PreferenceStore get() {
    return newInstance(preferenceHelperProvider);
  }
}
