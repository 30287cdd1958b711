/*
 * Supplies TransactionHistoryDao to Dagger by asking the database provider for a MyDatabase and
 * passing it to DatabaseModule.provideTransactionHistoryDao. Control runs from get() to
 * provideTransactionHistoryDao to proxyProvideTransactionHistoryDao, and each step only forwards.
 * As a result, every get() reads databaseProvider again and runs the module method again.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.TransactionHistoryDao;

public final class TransactionHistoryDaoFactory implements dagger.internal.Factory<TransactionHistoryDao> {
    private final DatabaseModule module;

    private final javax.inject.Provider<MyDatabase> databaseProvider;

    public TransactionHistoryDaoFactory(DatabaseModule module, javax.inject.Provider<MyDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public TransactionHistoryDao get() {
        return provideTransactionHistoryDao(module, databaseProvider);
    }

    public static TransactionHistoryDaoFactory create(DatabaseModule module,
                                                      javax.inject.Provider<MyDatabase> databaseProvider) {
        return new TransactionHistoryDaoFactory(module, databaseProvider);
    }

    public static TransactionHistoryDao provideTransactionHistoryDao(DatabaseModule module,
                                                   javax.inject.Provider<MyDatabase> databaseProvider) {
        // databaseProvider.get() is called here rather than in the constructor, so no database is
        // obtained until the first get().
        return proxyProvideTransactionHistoryDao(module, databaseProvider.get());
    }

    public static TransactionHistoryDao proxyProvideTransactionHistoryDao(DatabaseModule instance,
                                                        MyDatabase database) {
        TransactionHistoryDao dao = instance.provideTransactionHistoryDao(database);
        // The message states the rule for provideTransactionHistoryDao: it must not return null.
        dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
