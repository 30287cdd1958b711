/*
 * Three routes share one check: get() passes its stored fields to provideInstance, which pulls a
 * MyDatabase from the provider and asks the module for the DAO, while provideChecked calls the
 * module directly.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.DestinationDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies DestinationDao taken from MyDatabase through module.provideDestinationDao. The database
 * provider is resolved on each get().
 */
public final class DestinationDaoFactory implements Factory<DestinationDao> {
  /**
   * Set once in the constructor; its provideDestinationDao builds every DAO this factory returns.
   */
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DestinationDaoFactory(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DestinationDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new DestinationDaoFactory(module, databaseProvider);
  }

  public static DestinationDao provideInstance(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    // Returning null from the module throws NullPointerException here, with this message.
    return checkNotNull(module.provideDestinationDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Use this when a MyDatabase is already in hand, so the provider is not asked again; only the
   * returned DAO is null-checked, not the database argument.
   */
  public static DestinationDao provideChecked(DatabaseModule module,
      MyDatabase database) {
    return checkNotNull(module.provideDestinationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No result is stored, so two get() calls give the same object only if the module itself returns
   * the same one.
   */
  @Override
  public DestinationDao get() {
    return provideInstance(module, databaseProvider);
  }
}
