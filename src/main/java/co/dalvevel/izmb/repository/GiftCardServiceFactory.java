package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces GiftCardService instances. Each dependency is
 * supplied through its own provider field.
 */
public final class GiftCardServiceFactory implements Factory<GiftCardService> {
  private final Provider<UserDao> userDaoProvider;
  private final Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider;
  private final Provider<ErrorMapper> errorMapperProvider;

  public GiftCardServiceFactory(
      Provider<UserDao> userDaoProvider,
      Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.giftCardServiceProvider = giftCardServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static GiftCardServiceFactory create(
      Provider<UserDao> userDaoProvider,
      Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new GiftCardServiceFactory(userDaoProvider, giftCardServiceProvider, errorMapperProvider);
  }

  /**
   * Takes one value from each provider and passes them in GiftCardService's constructor order:
   * user DAO, service, error mapper.
   */
  public static GiftCardService provide(
      Provider<UserDao> userDaoProvider,
      Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new GiftCardService(
        userDaoProvider.get(), giftCardServiceProvider.get(), errorMapperProvider.get());
  }

  /**
   * Builds a new repository on every call; nothing is cached here.
   */
  @Override
  public GiftCardService get() {
    return provide(userDaoProvider, giftCardServiceProvider, errorMapperProvider);
  }
}
