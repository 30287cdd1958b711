/*
 * Creates a RegistrationRepository each time get() is called: get() hands the user DAO, device
 * info, profile API and error mapper providers to the static provide(). provide() resolves each
 * one once and passes them to the constructor in that order. create() builds the factory, and no
 * repository is kept between calls.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.ProfileApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepositoryFactory implements Factory<RegistrationRepository> {
  private final Provider<UserDao> userDaoProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<ProfileApi> profileApiProvider;
  private final Provider<ErrorMapper> errorMapperProvider;

  public RegistrationRepositoryFactory(
      Provider<UserDao> userDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.profileApiProvider = profileApiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static RegistrationRepositoryFactory create(
      Provider<UserDao> userDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new RegistrationRepositoryFactory(
        userDaoProvider, deviceInfoProvider, profileApiProvider, errorMapperProvider);
  }

  /**
   * Static, so a repository can be built from providers without a factory instance. The provider
   * order must match the RegistrationRepository constructor.
   */
  public static RegistrationRepository provide(
      Provider<UserDao> userDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new RegistrationRepository(
        userDaoProvider.get(),
        deviceInfoProvider.get(),
        profileApiProvider.get(),
        errorMapperProvider.get());
  }

  @Override
  public RegistrationRepository get() {
    // Uses the providers captured in the constructor, so every repository gets whatever they yield
    // at that moment.
    return provide(userDaoProvider, deviceInfoProvider, profileApiProvider, errorMapperProvider);
  }
}
