package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.service2.VersionService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.DeviceInfo;

import i.b.c;

import k.a.a;

/**
 * Order here is service, error mapper, device info, system DAO, matching VersionRepository's
 * constructor.
 */
public final class VersionRepositoryFactory implements c<VersionRepository> {
  private final a<VersionService> versionApiProvider;

  private final a<ErrorMapper> errorMapperProvider;

  private final a<DeviceInfo> deviceInfoProvider;

  private final a<SystemDao> systemDaoProvider;

  public VersionRepositoryFactory(
      a<VersionService> versionApiProvider,
      a<ErrorMapper> errorMapperProvider,
      a<DeviceInfo> deviceInfoProvider,
      a<SystemDao> systemDaoProvider) {
    this.versionApiProvider = versionApiProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.systemDaoProvider = systemDaoProvider;
  }

  public static VersionRepositoryFactory create(
      a<VersionService> versionApiProvider,
      a<ErrorMapper> errorMapperProvider,
      a<DeviceInfo> deviceInfoProvider,
      a<SystemDao> systemDaoProvider) {
    return new VersionRepositoryFactory(
        versionApiProvider, errorMapperProvider, deviceInfoProvider, systemDaoProvider);
  }

  /**
   * Reads each provider once and builds one VersionRepository. The four dependencies then stay
   * fixed for that instance's life.
   */
  public static VersionRepository provide(
      a<VersionService> versionApiProvider,
      a<ErrorMapper> errorMapperProvider,
      a<DeviceInfo> deviceInfoProvider,
      a<SystemDao> systemDaoProvider) {
    return new VersionRepository(
        versionApiProvider.get(),
        errorMapperProvider.get(),
        deviceInfoProvider.get(),
        systemDaoProvider.get());
  }

  /**
   * Creates a new repository per call; no instance is held.
   */
  @Override
  public VersionRepository get() {
    return provide(versionApiProvider, errorMapperProvider, deviceInfoProvider, systemDaoProvider);
  }
}
