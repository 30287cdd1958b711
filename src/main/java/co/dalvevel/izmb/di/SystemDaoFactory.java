/*
 * Both static paths end in module.provideSystemDao plus a null check: provideInstance first draws
 * a MyDatabase from the provider, and provideChecked uses one the caller passes, while get()
 * always takes the provider route.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.SystemDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies SystemDao from MyDatabase via module.provideSystemDao. The database provider is
 * resolved on every get().
 */
public final class SystemDaoFactory implements Factory<SystemDao> {
  private final DatabaseModule module;

  /**
   * Asked for a database on each get(); the factory keeps no MyDatabase of its own.
   */
  private final Provider<MyDatabase> databaseProvider;

  public SystemDaoFactory(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Same effect as the constructor, with the module first and the provider second.
   */
  public static SystemDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new SystemDaoFactory(module, databaseProvider);
  }

  public static SystemDao provideInstance(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    // Returning null from the module throws NullPointerException here with this message.
    return checkNotNull(module.provideSystemDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is not called here; the given database goes straight to the module, and only the
   * returned DAO is checked.
   */
  public static SystemDao provideChecked(DatabaseModule module, MyDatabase database) {
    return checkNotNull(module.provideSystemDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call resolves the provider and the module again, since no DAO is kept.
   */
  @Override
  public SystemDao get() {
    return provideInstance(module, databaseProvider);
  }
}
