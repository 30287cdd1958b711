/*
 * Hands out AirportDao instances by taking the MyDatabase from its provider and passing it to
 * DatabaseModule.provideAirportDao, failing fast when the module yields null.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.AirportDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AirportDaoFactory implements Factory<AirportDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public AirportDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AirportDaoFactory create(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    return new AirportDaoFactory(module, databaseProvider);
  }

  /**
   * Calls databaseProvider.get() on every invocation, so the DAO always comes from whatever
   * MyDatabase the provider currently supplies.
   */
  public static AirportDao provideAirportDao(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return proxyProvideAirportDao(module, databaseProvider.get());
  }

  /**
   * Takes an already resolved database; a null module result throws NullPointerException with this
   * message rather than reaching the injection site.
   */
  public static AirportDao proxyProvideAirportDao(DatabaseModule module, MyDatabase database) {
    return Preconditions.checkNotNull(module.provideAirportDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AirportDao get() {
    return provideAirportDao(module, databaseProvider);
  }
}
