/*
 * Creates a GiftCardRepository on each get(): get() passes its three stored providers to the
 * static provide(), which resolves the user DAO, gift card service and error mapper and hands them
 * to the repository constructor in that order. create() builds the factory itself. Nothing is
 * cached here, so two get() calls yield two repositories.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces GiftCardRepository instances. Each dependency is
 * supplied through its own provider field.
 */
public final class GiftCardRepositoryFactory implements Factory<GiftCardRepository> {
  private final Provider<UserDao> userDaoProvider;
  private final Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider;
  private final Provider<ErrorMapper> errorMapperProvider;

  public GiftCardRepositoryFactory(
      Provider<UserDao> userDaoProvider,
      Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.giftCardServiceProvider = giftCardServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static GiftCardRepositoryFactory create(
      Provider<UserDao> userDaoProvider,
      Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new GiftCardRepositoryFactory(userDaoProvider, giftCardServiceProvider, errorMapperProvider);
  }

  /**
   * Can be called without a factory instance. Each provider's get() runs once per call, and the
   * resolved values go straight into the constructor.
   */
  public static GiftCardRepository provide(
      Provider<UserDao> userDaoProvider,
      Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new GiftCardRepository(
        userDaoProvider.get(), giftCardServiceProvider.get(), errorMapperProvider.get());
  }

  @Override
  public GiftCardRepository get() {
    // Delegates to provide() so both entry points build the repository the same way.
    return provide(userDaoProvider, giftCardServiceProvider, errorMapperProvider);
  }
}
