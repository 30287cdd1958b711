/*
 * Creates a UserStore on each get() by resolving the single UserDao provider in the static
 * provide(). create() builds the factory, and nothing is cached, so each call yields a new store.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStoreFactory implements Factory<UserStore> {
  private final Provider<UserDao> userDaoProvider;

  public UserStoreFactory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  public static UserStoreFactory create(Provider<UserDao> userDaoProvider) {
    return new UserStoreFactory(userDaoProvider);
  }

  public static UserStore provide(Provider<UserDao> userDaoProvider) {
    return new UserStore(userDaoProvider.get());
  }

  @Override
  public UserStore get() {
    return provide(userDaoProvider);
  }
}
