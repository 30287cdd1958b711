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
  private final Provider<PushApi> firstProvider;

  private final Provider<PushNotificationDao> secondProvider;

  private final Provider<UserDao> thirdProvider;

  private final Provider<DeviceInfo> fourthProvider;

  public PushRepositoryFactory(Provider<PushApi> firstProvider,
      Provider<PushNotificationDao> secondProvider, Provider<UserDao> thirdProvider,
      Provider<DeviceInfo> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static PushRepositoryFactory create(Provider<PushApi> firstProvider,
      Provider<PushNotificationDao> secondProvider, Provider<UserDao> thirdProvider,
      Provider<DeviceInfo> fourthProvider) {
    return new PushRepositoryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static PushRepository newInstance(Provider<PushApi> firstProvider,
      Provider<PushNotificationDao> secondProvider, Provider<UserDao> thirdProvider,
      Provider<DeviceInfo> fourthProvider) {
    // Argument order must match the PushRepository constructor. All four providers are resolved on
    // every call.
    return new PushRepository(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  @Override
  public PushRepository get() {
    return newInstance(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }
}
