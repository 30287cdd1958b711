package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;

import i.b.c;

import k.a.a;

public final class UserStoreFactory implements c<UserStore> {
  private final a<UserDao> userDaoProvider;

  public UserStoreFactory(a<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  public static UserStoreFactory create(a<UserDao> userDaoProvider) {
    return new UserStoreFactory(userDaoProvider);
  }

  /**
   * Reads the UserDao provider once and wraps it, so each get() call yields a new UserStore.
   */
  public static UserStore provide(a<UserDao> userDaoProvider) {
    return new UserStore(userDaoProvider.get());
  }

  @Override
  public UserStore get() {
    return provide(userDaoProvider);
  }
}
