/*
 * Dagger factory that holds one provider for each DestinationRepository dependency and turns them
 * into a new repository through the static newInstance, which get() also uses.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.ClubService;
import co.dalvevel.izmb.service2.DataSyncService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DestinationRepository instances. Each get() builds a fresh one,
 * so nothing is cached or shared by this factory.
 */
public final class DestinationRepositoryFactory implements Factory<DestinationRepository> {
  /**
   * The six providers are kept unresolved; nothing is fetched from them until newInstance runs.
   */
  private final Provider<DataSyncService> dataSyncServiceProvider;

  private final Provider<ClubService> clubServiceProvider;

  private final Provider<DestinationDao> destinationDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  /**
   * Only stores the providers, so building the factory fetches no dependency.
   */
  public DestinationRepositoryFactory(Provider<DataSyncService> dataSyncServiceProvider, Provider<ClubService> clubServiceProvider,
      Provider<DestinationDao> destinationDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.dataSyncServiceProvider = dataSyncServiceProvider;
    this.clubServiceProvider = clubServiceProvider;
    this.destinationDaoProvider = destinationDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Static entry point with the same parameters and order as the constructor; it does nothing
   * beyond calling it.
   */
  public static DestinationRepositoryFactory create(Provider<DataSyncService> dataSyncServiceProvider,
      Provider<ClubService> clubServiceProvider, Provider<DestinationDao> destinationDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new DestinationRepositoryFactory(dataSyncServiceProvider, clubServiceProvider, destinationDaoProvider, userDaoProvider, preferencesHelperProvider, errorMapperProvider);
  }

  /**
   * Takes the providers themselves rather than resolved values, so get() can pass its fields
   * straight through.
   */
  public static DestinationRepository newInstance(Provider<DataSyncService> dataSyncServiceProvider,
      Provider<ClubService> clubServiceProvider, Provider<DestinationDao> destinationDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    // Argument order must match the DestinationRepository constructor parameter for parameter.
    // Every provider is resolved at this moment, on each call.
    return new DestinationRepository(dataSyncServiceProvider.get(), clubServiceProvider.get(), destinationDaoProvider.get(), userDaoProvider.get(), preferencesHelperProvider.get(), errorMapperProvider.get());
  }

  /**
   * Delegates to newInstance so the injected path and the static path construct the repository the
   * same way.
   */
  @Override
  public DestinationRepository get() {
    return newInstance(dataSyncServiceProvider, clubServiceProvider, destinationDaoProvider, userDaoProvider, preferencesHelperProvider, errorMapperProvider);
  }
}
