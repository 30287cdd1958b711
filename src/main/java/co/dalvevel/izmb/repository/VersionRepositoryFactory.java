/*
 * Creates a VersionRepository on each get(): get() hands the version service, error mapper, device
 * info and system DAO providers to the static provide(). provide() resolves each one once and
 * passes them to the constructor in that order. create() builds the factory, and no repository is
 * kept between calls.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.service2.VersionService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionRepositoryFactory implements Factory<VersionRepository> {
  private final Provider<VersionService> versionApiProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SystemDao> systemDaoProvider;

  public VersionRepositoryFactory(
      Provider<VersionService> versionApiProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SystemDao> systemDaoProvider) {
    this.versionApiProvider = versionApiProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.systemDaoProvider = systemDaoProvider;
  }

  public static VersionRepositoryFactory create(
      Provider<VersionService> versionApiProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SystemDao> systemDaoProvider) {
    return new VersionRepositoryFactory(
        versionApiProvider, errorMapperProvider, deviceInfoProvider, systemDaoProvider);
  }

  /**
   * Static, so a repository can be built from providers without a factory instance. The argument
   * order follows the VersionRepository constructor, which takes the service before the error
   * mapper.
   */
  public static VersionRepository provide(
      Provider<VersionService> versionApiProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SystemDao> systemDaoProvider) {
    return new VersionRepository(
        versionApiProvider.get(),
        errorMapperProvider.get(),
        deviceInfoProvider.get(),
        systemDaoProvider.get());
  }

  @Override
  public VersionRepository get() {
    // Reuses provide() with the providers captured by the constructor.
    return provide(versionApiProvider, errorMapperProvider, deviceInfoProvider, systemDaoProvider);
  }
}
