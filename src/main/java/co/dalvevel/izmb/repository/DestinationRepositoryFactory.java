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
  private final Provider<DataSyncService> firstProvider;

  private final Provider<ClubService> secondProvider;

  private final Provider<DestinationDao> thirdProvider;

  private final Provider<UserDao> fourthProvider;

  private final Provider<PreferencesHelper> fifthProvider;

  private final Provider<ErrorMapper> sixthProvider;

  public DestinationRepositoryFactory(Provider<DataSyncService> firstProvider, Provider<ClubService> secondProvider,
      Provider<DestinationDao> thirdProvider, Provider<UserDao> fourthProvider,
      Provider<PreferencesHelper> fifthProvider, Provider<ErrorMapper> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  public static DestinationRepositoryFactory create(Provider<DataSyncService> firstProvider,
      Provider<ClubService> secondProvider, Provider<DestinationDao> thirdProvider,
      Provider<UserDao> fourthProvider, Provider<PreferencesHelper> fifthProvider,
      Provider<ErrorMapper> sixthProvider) {
    return new DestinationRepositoryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  public static DestinationRepository newInstance(Provider<DataSyncService> firstProvider,
      Provider<ClubService> secondProvider, Provider<DestinationDao> thirdProvider,
      Provider<UserDao> fourthProvider, Provider<PreferencesHelper> fifthProvider,
      Provider<ErrorMapper> sixthProvider) {
    // Argument order must match the DestinationRepository constructor parameter for parameter.
    // Every provider is resolved at this moment, on each call.
    return new DestinationRepository(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  /**
   * Delegates to newInstance so the injected path and the static path construct the repository the
   * same way.
   */
  @Override
  public DestinationRepository get() {
    return newInstance(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }
}
