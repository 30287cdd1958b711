/*
 * Turns four injected providers into PushRepository objects. The constructor or create only stores
 * the providers, and each get() hands them to newInstance, which resolves every provider and calls
 * the PushRepository constructor. Nothing is resolved when the factory is built, so a failing
 * provider only shows up on get(). The four final providers are its only state, so get() can be
 * called any number of times in any order.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.PushNotificationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.PushApi;
import co.dalvevel.izmb.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PushRepository instances. Each get() builds a new one.
 */
public final class PushRepositoryFactory implements Factory<PushRepository> {
  private final Provider<PushApi> pushApiProvider;

  private final Provider<PushNotificationDao> pushNotificationDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Only keeps the references; no provider is called here.
   */
  public PushRepositoryFactory(Provider<PushApi> pushApiProvider,
      Provider<PushNotificationDao> pushNotificationDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.pushApiProvider = pushApiProvider;
    this.pushNotificationDaoProvider = pushNotificationDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Static twin of the constructor with the same argument order. It does no checks, so a null
   * provider is accepted here and only fails later in newInstance with a NullPointerException.
   */
  public static PushRepositoryFactory create(Provider<PushApi> pushApiProvider,
      Provider<PushNotificationDao> pushNotificationDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new PushRepositoryFactory(pushApiProvider, pushNotificationDaoProvider, userDaoProvider, deviceInfoProvider);
  }

  public static PushRepository newInstance(Provider<PushApi> pushApiProvider,
      Provider<PushNotificationDao> pushNotificationDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    // Argument order must match the PushRepository constructor. All four providers are resolved on
    // every call.
    return new PushRepository(pushApiProvider.get(), pushNotificationDaoProvider.get(), userDaoProvider.get(), deviceInfoProvider.get());
  }

  @Override
  public PushRepository get() {
    // Goes through newInstance with the stored providers, so get() and a direct newInstance call
    // with the same providers wire the repository the same way.
    return newInstance(pushApiProvider, pushNotificationDaoProvider, userDaoProvider, deviceInfoProvider);
  }
}
