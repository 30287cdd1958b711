/*
 * Obtains a PushNotificationDao from DatabaseModule.providePushNotificationDao, using a MyDatabase
 * taken from its provider rather than an Application. A null return raises NullPointerException
 * with the fixed message, and no DAO is kept, so each get() asks the provider for a database and
 * the module for a DAO again.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.PushNotificationDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushNotificationDaoFactory implements Factory<PushNotificationDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public PushNotificationDaoFactory(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static PushNotificationDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new PushNotificationDaoFactory(module, databaseProvider);
  }

  /**
   * Resolves the database provider on each call, before the module runs, then null-checks the DAO.
   */
  public static PushNotificationDao provideInstance(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return checkNotNull(module.providePushNotificationDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Value form for a caller that already holds the database; no provider is consulted.
   */
  public static PushNotificationDao provideChecked(DatabaseModule module, MyDatabase database) {
    return checkNotNull(module.providePushNotificationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushNotificationDao get() {
    return provideInstance(module, databaseProvider);
  }
}
