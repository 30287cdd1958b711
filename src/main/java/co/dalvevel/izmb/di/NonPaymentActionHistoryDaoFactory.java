/*
 * get() forwards to provideInstance, which fetches a MyDatabase from the provider and then calls
 * the module; provideChecked calls the module directly with a database the caller supplies, and
 * both paths refuse a null DAO.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NonPaymentActionHistoryDao from MyDatabase via
 * module.provideNonPaymentActionHistoryDao. Each get() resolves the database provider again.
 */
public final class NonPaymentActionHistoryDaoFactory implements Factory<NonPaymentActionHistoryDao> {
  private final DatabaseModule module;

  /**
   * Called again on every get(), so whatever scoping the database binding has decides whether the
   * same MyDatabase is reused.
   */
  private final Provider<MyDatabase> databaseProvider;

  public NonPaymentActionHistoryDaoFactory(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static counterpart of the constructor, with the same two arguments in the same order.
   */
  public static NonPaymentActionHistoryDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new NonPaymentActionHistoryDaoFactory(module, databaseProvider);
  }

  public static NonPaymentActionHistoryDao provideInstance(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    // If the module hands back null, this throws NullPointerException with the given message
    // instead of injecting null.
    return checkNotNull(module.provideNonPaymentActionHistoryDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The provider is not used here; the given database goes straight to the module, and only the
   * returned DAO is checked for null.
   */
  public static NonPaymentActionHistoryDao provideChecked(DatabaseModule module,
      MyDatabase database) {
    return checkNotNull(module.provideNonPaymentActionHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates without caching, so each call runs the provider and the module once more.
   */
  @Override
  public NonPaymentActionHistoryDao get() {
    return provideInstance(module, databaseProvider);
  }
}
