/*
 * Dagger factory for SettingsViewModel that keeps one Provider per constructor dependency. On each
 * get(), it pulls one value from every provider and passes them to the constructor. The static
 * create method builds the factory, and newInstance does the construction, so get() and direct
 * callers share one path. Whether the repositories are shared or new per call depends on the
 * providers, not on this class.
 */
package co.dalvevel.izmb.ui.more.settings;

import co.dalvevel.izmb.repository.DestinationRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.WidgetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<DestinationRepository> destinationRepositoryProvider;

  public SettingsViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DestinationRepository> destinationRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.destinationRepositoryProvider = destinationRepositoryProvider;
  }

  /**
   * Builds a new SettingsViewModel on every call; nothing is cached here.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(widgetRepositoryProvider, secureStorageProvider, preferenceStoreProvider, destinationRepositoryProvider);
  }

  public static SettingsViewModel_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DestinationRepository> destinationRepositoryProvider) {
    return new SettingsViewModel_Factory(widgetRepositoryProvider, secureStorageProvider, preferenceStoreProvider,
        destinationRepositoryProvider);
  }

  /**
   * Calls get() on each provider here, at construction time, and passes the results in the
   * constructor's order: widget repository, secure storage, preference store, destination
   * repository.
   */
  public static SettingsViewModel newInstance(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<DestinationRepository> destinationRepositoryProvider) {
    return new SettingsViewModel(widgetRepositoryProvider.get(), secureStorageProvider.get(), preferenceStoreProvider.get(),
        destinationRepositoryProvider.get());
  }
}
