/*
 * get() gives its stored module and provider to provideInstance, which resolves a MyDatabase and
 * asks the module for the DAO; provideChecked skips the provider and takes the database directly.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.PassengerDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies PassengerDao from MyDatabase via module.providePassengerDao. The database provider is
 * resolved on every get().
 */
public final class PassengerDaoFactory implements Factory<PassengerDao> {
  /**
   * Supplies providePassengerDao for every call; final and fixed after construction.
   */
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public PassengerDaoFactory(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Equivalent to the constructor; kept as a static entry point.
   */
  public static PassengerDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new PassengerDaoFactory(module, databaseProvider);
  }

  public static PassengerDao provideInstance(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    // A null DAO from the module throws NullPointerException here with this message.
    return checkNotNull(module.providePassengerDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * For a caller that already holds a MyDatabase; the provider is bypassed, and only the DAO
   * returned by the module is null-checked.
   */
  public static PassengerDao provideChecked(DatabaseModule module,
      MyDatabase database) {
    return checkNotNull(module.providePassengerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so each call runs both the database provider and providePassengerDao again.
   */
  @Override
  public PassengerDao get() {
    return provideInstance(module, databaseProvider);
  }
}
