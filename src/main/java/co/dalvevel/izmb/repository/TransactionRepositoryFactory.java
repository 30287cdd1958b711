/*
 * Builds TransactionRepository objects from seven providers: a BankDao, a BankCustomerDao, a
 * NonPaymentActionHistoryDao, a TransactionHistoryDao, a MyDatabase, a TransactionApi and an
 * ErrorMapper. The constructor and create only keep the providers. get() forwards them to
 * newInstance, which calls each one once and passes the results in constructor order. Adding a
 * dependency to TransactionRepository means changing the fields, the constructor, create,
 * newInstance and get together, all in the same order.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.TransactionHistoryDao;
import co.dalvevel.izmb.service2.TransactionApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides TransactionRepository.
 */
public final class TransactionRepositoryFactory implements Factory<TransactionRepository> {
    /**
     * First constructor argument, and the first provider resolved on each build.
     */
    private final Provider<BankDao> bankDaoProvider;

    /**
     * Second argument. It is resolved right after the bank DAO.
     */
    private final Provider<BankCustomerDao> customerDaoProvider;

    /**
     * Third argument, and the first of the two history DAOs. Its type is
     * NonPaymentActionHistoryDao, not the TransactionHistoryDao that goes in the fourth slot.
     */
    private final Provider<NonPaymentActionHistoryDao> historyDaoProvider;

    /**
     * Holds a TransactionHistoryDao; it fills the fourth constructor slot of
     * TransactionRepository.
     */
    private final Provider<TransactionHistoryDao> transactionHistoryDaoProvider;

    /**
     * The database object itself rather than a DAO. It goes in as the fifth argument, between the
     * DAOs and the API.
     */
    private final Provider<MyDatabase> databaseProvider;

    /**
     * Sixth argument. Like every other provider, it is resolved again on each build.
     */
    private final Provider<TransactionApi> transactionApiProvider;

    /**
     * Last argument. A throw from any earlier provider means this one is never called for that
     * build.
     */
    private final Provider<ErrorMapper> errorMapperProvider;

    /**
     * Keeps the references only. A provider that fails does so later, inside get() or newInstance,
     * not while the factory is being set up.
     */
    public TransactionRepositoryFactory(Provider<BankDao> bankDaoProvider,
                                         Provider<BankCustomerDao> customerDaoProvider,
                                         Provider<NonPaymentActionHistoryDao> historyDaoProvider,
                                         Provider<TransactionHistoryDao> transactionHistoryDaoProvider,
                                         Provider<MyDatabase> databaseProvider,
                                         Provider<TransactionApi> transactionApiProvider,
                                         Provider<ErrorMapper> errorMapperProvider) {
        this.bankDaoProvider = bankDaoProvider;
        this.customerDaoProvider = customerDaoProvider;
        this.historyDaoProvider = historyDaoProvider;
        this.transactionHistoryDaoProvider = transactionHistoryDaoProvider;
        this.databaseProvider = databaseProvider;
        this.transactionApiProvider = transactionApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static TransactionRepositoryFactory create(Provider<BankDao> bankDaoProvider,
                                                      Provider<BankCustomerDao> customerDaoProvider,
                                                      Provider<NonPaymentActionHistoryDao> historyDaoProvider,
                                                      Provider<TransactionHistoryDao> transactionHistoryDaoProvider,
                                                      Provider<MyDatabase> databaseProvider,
                                                      Provider<TransactionApi> transactionApiProvider,
                                                      Provider<ErrorMapper> errorMapperProvider) {
        // Static route with the same parameter order as the constructor. No argument is checked,
        // so a null provider is only noticed when newInstance calls get() on it.
        return new TransactionRepositoryFactory(
                bankDaoProvider,
                customerDaoProvider,
                historyDaoProvider,
                transactionHistoryDaoProvider,
                databaseProvider,
                transactionApiProvider,
                errorMapperProvider
        );
    }

    /**
     * The argument order is the TransactionRepository constructor order: bank, customer,
     * non-payment history, transaction history, database, api, error mapper.
     */
    public static TransactionRepository newInstance(Provider<BankDao> bankDaoProvider,
                                                  Provider<BankCustomerDao> customerDaoProvider,
                                                  Provider<NonPaymentActionHistoryDao> historyDaoProvider,
                                                  Provider<TransactionHistoryDao> transactionHistoryDaoProvider,
                                                  Provider<MyDatabase> databaseProvider,
                                                  Provider<TransactionApi> transactionApiProvider,
                                                  Provider<ErrorMapper> errorMapperProvider) {
        // Each provider is resolved on every call, so each result gets whatever instances the
        // providers hand out at that moment.
        return new TransactionRepository(
                bankDaoProvider.get(),
                customerDaoProvider.get(),
                historyDaoProvider.get(),
                transactionHistoryDaoProvider.get(),
                databaseProvider.get(),
                transactionApiProvider.get(),
                errorMapperProvider.get()
        );
    }

    /**
     * Each call builds a fresh TransactionRepository.
     */
    @Override
    public TransactionRepository get() {
        // Passes the stored providers in the same order newInstance declares. A repository from
        // get() therefore matches one built by calling newInstance directly with these providers.
        return newInstance(
                bankDaoProvider,
                customerDaoProvider,
                historyDaoProvider,
                transactionHistoryDaoProvider,
                databaseProvider,
                transactionApiProvider,
                errorMapperProvider
        );
    }
}
