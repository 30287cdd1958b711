package co.dalvevel.izmb.ui.more.settings;

import co.dalvevel.izmb.repository.DestinationRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.WidgetRepository;

import i.b.c;

import k.a.a;

/**
 * Each get() builds a new SettingsViewModel from the four stored arguments.
 */
public final class SettingsViewModel_Factory implements c<SettingsViewModel> {
  private final a<WidgetRepository> widgetRepositoryProvider;

  private final a<SecureStorage> settingsRepositoryProvider;

  private final a<PreferenceStore> preferenceStoreProvider;

  private final a<DestinationRepository> fingerprintRepositoryProvider;

  public SettingsViewModel_Factory(a<WidgetRepository> widgetRepositoryProvider, a<SecureStorage> settingsRepositoryProvider,
      a<PreferenceStore> preferenceStoreProvider,
      a<DestinationRepository> fingerprintRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.fingerprintRepositoryProvider = fingerprintRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Passes the stored arguments themselves. newInstance calls get() on each of them every time.
    return newInstance(widgetRepositoryProvider, settingsRepositoryProvider, preferenceStoreProvider, fingerprintRepositoryProvider);
  }

  public static SettingsViewModel_Factory create(
      a<WidgetRepository> widgetRepositoryProvider,
      a<SecureStorage> settingsRepositoryProvider,
      a<PreferenceStore> preferenceStoreProvider,
      a<DestinationRepository> fingerprintRepositoryProvider) {
    return new SettingsViewModel_Factory(widgetRepositoryProvider, settingsRepositoryProvider, preferenceStoreProvider,
        fingerprintRepositoryProvider);
  }

  /**
   * The argument order must match the SettingsViewModel constructor: widgets, secure storage,
   * preferences, destinations. Swapping two of the same position would not compile, but reordering
   * the constructor would.
   */
  public static SettingsViewModel newInstance(
      a<WidgetRepository> widgetRepositoryProvider,
      a<SecureStorage> settingsRepositoryProvider,
      a<PreferenceStore> preferenceStoreProvider,
      a<DestinationRepository> fingerprintRepositoryProvider) {
    return new SettingsViewModel(widgetRepositoryProvider.get(), settingsRepositoryProvider.get(), preferenceStoreProvider.get(),
        fingerprintRepositoryProvider.get());
  }
}
