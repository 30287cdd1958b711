/*
 * Supplies ClubRepository objects to Dagger's dependency graph. Six providers are stored at
 * construction, and get() hands them to provide, which resolves each one once and passes the
 * results to the ClubRepository constructor.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.ClubService;
import co.dalvevel.izmb.service2.QrCodeService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ClubRepository on every get(). Order follows its constructor: club API, QR code
 * API, destination DAO, user DAO, preferences, error mapper.
 */
public final class ClubRepositoryFactory implements Factory<ClubRepository> {
  /**
   * Providers are resolved lazily, at each build, so creating the factory itself creates no
   * service, DAO or preferences object.
   */
  private final Provider<ClubService> clubApiProvider;

  private final Provider<QrCodeService> qrCodeApiProvider;

  private final Provider<DestinationDao> destinationDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesHelper> preferencesProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public ClubRepositoryFactory(
      Provider<ClubService> clubApiProvider,
      Provider<QrCodeService> qrCodeApiProvider,
      Provider<DestinationDao> destinationDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<PreferencesHelper> preferencesProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.clubApiProvider = clubApiProvider;
    this.qrCodeApiProvider = qrCodeApiProvider;
    this.destinationDaoProvider = destinationDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Static way to obtain a factory; it only stores the providers and resolves none of them.
   */
  public static ClubRepositoryFactory create(
      Provider<ClubService> clubApiProvider,
      Provider<QrCodeService> qrCodeApiProvider,
      Provider<DestinationDao> destinationDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<PreferencesHelper> preferencesProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new ClubRepositoryFactory(clubApiProvider, qrCodeApiProvider, destinationDaoProvider,
        userDaoProvider, preferencesProvider, errorMapperProvider);
  }

  /**
   * Build path usable without a factory instance: each provider's get() is called exactly once per
   * repository, so a provider that returns fresh objects gives each repository its own copy.
   */
  public static ClubRepository provide(
      Provider<ClubService> clubApiProvider,
      Provider<QrCodeService> qrCodeApiProvider,
      Provider<DestinationDao> destinationDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<PreferencesHelper> preferencesProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new ClubRepository(
        clubApiProvider.get(),
        qrCodeApiProvider.get(),
        destinationDaoProvider.get(),
        userDaoProvider.get(),
        preferencesProvider.get(),
        errorMapperProvider.get());
  }

  /**
   * Each call builds another ClubRepository through provide; no result is reused, so sharing one
   * repository must be arranged by whoever holds this factory, such as a scoped binding.
   */
  @Override
  public ClubRepository get() {
    return provide(clubApiProvider, qrCodeApiProvider, destinationDaoProvider, userDaoProvider,
        preferencesProvider, errorMapperProvider);
  }
}
