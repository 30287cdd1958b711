package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.ProfileApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.DeviceInfo;

import i.b.c;

import k.a.a;

/**
 * Supplies RegistrationRepository with its user DAO, device info, profile API and error mapper, in
 * that constructor order.
 */
public final class RegistrationRepositoryFactory implements c<RegistrationRepository> {
  private final a<UserDao> userDaoProvider;
  private final a<DeviceInfo> deviceInfoProvider;
  private final a<ProfileApi> authApiProvider;
  private final a<ErrorMapper> errorMapperProvider;

  public RegistrationRepositoryFactory(
      a<UserDao> userDaoProvider,
      a<DeviceInfo> deviceInfoProvider,
      a<ProfileApi> authApiProvider,
      a<ErrorMapper> errorMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authApiProvider = authApiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static RegistrationRepositoryFactory create(
      a<UserDao> userDaoProvider,
      a<DeviceInfo> deviceInfoProvider,
      a<ProfileApi> authApiProvider,
      a<ErrorMapper> errorMapperProvider) {
    return new RegistrationRepositoryFactory(
        userDaoProvider, deviceInfoProvider, authApiProvider, errorMapperProvider);
  }

  /**
   * Reads every provider once per call, so dependencies are fixed at construction time, not when
   * register or verify run.
   */
  public static RegistrationRepository provide(
      a<UserDao> userDaoProvider,
      a<DeviceInfo> deviceInfoProvider,
      a<ProfileApi> authApiProvider,
      a<ErrorMapper> errorMapperProvider) {
    return new RegistrationRepository(
        userDaoProvider.get(),
        deviceInfoProvider.get(),
        authApiProvider.get(),
        errorMapperProvider.get());
  }

  /**
   * A new repository on every call; nothing is cached here.
   */
  @Override
  public RegistrationRepository get() {
    return provide(userDaoProvider, deviceInfoProvider, authApiProvider, errorMapperProvider);
  }
}
