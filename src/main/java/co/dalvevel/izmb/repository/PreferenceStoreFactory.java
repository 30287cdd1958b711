package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.util.PreferencesHelper;

import i.b.c;

import k.a.a;

/**
 * Builds PreferenceStore from one held PreferencesHelper value.
 */
public final class PreferenceStoreFactory implements c<PreferenceStore> {
  private final a<PreferencesHelper> preferenceHelperProvider;

  public PreferenceStoreFactory(a<PreferencesHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static PreferenceStoreFactory create(a<PreferencesHelper> preferenceHelperProvider) {
    return new PreferenceStoreFactory(preferenceHelperProvider);
  }

  public static PreferenceStore newInstance(a<PreferencesHelper> preferenceHelperProvider) {
    return new PreferenceStore(preferenceHelperProvider.get());
  }

  @Override
  public PreferenceStore get() {
    return newInstance(preferenceHelperProvider);
  }
}
