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
    private final Provider<BankDao> bankDaoProvider;

    private final Provider<BankCustomerDao> customerDaoProvider;

    private final Provider<NonPaymentActionHistoryDao> historyDaoProvider;

    /**
     * Holds a TransactionHistoryDao; it fills the fourth constructor slot of
     * TransactionRepository.
     */
    private final Provider<TransactionHistoryDao> userDaoProvider;

    private final Provider<MyDatabase> databaseProvider;

    private final Provider<TransactionApi> packageApiProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    public TransactionRepositoryFactory(Provider<BankDao> bankDaoProvider,
                                         Provider<BankCustomerDao> customerDaoProvider,
                                         Provider<NonPaymentActionHistoryDao> historyDaoProvider,
                                         Provider<TransactionHistoryDao> userDaoProvider,
                                         Provider<MyDatabase> databaseProvider,
                                         Provider<TransactionApi> packageApiProvider,
                                         Provider<ErrorMapper> errorMapperProvider) {
        this.bankDaoProvider = bankDaoProvider;
        this.customerDaoProvider = customerDaoProvider;
        this.historyDaoProvider = historyDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.databaseProvider = databaseProvider;
        this.packageApiProvider = packageApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static TransactionRepositoryFactory create(Provider<BankDao> bankDaoProvider,
                                                      Provider<BankCustomerDao> customerDaoProvider,
                                                      Provider<NonPaymentActionHistoryDao> historyDaoProvider,
                                                      Provider<TransactionHistoryDao> userDaoProvider,
                                                      Provider<MyDatabase> databaseProvider,
                                                      Provider<TransactionApi> packageApiProvider,
                                                      Provider<ErrorMapper> errorMapperProvider) {
        return new TransactionRepositoryFactory(
                bankDaoProvider,
                customerDaoProvider,
                historyDaoProvider,
                userDaoProvider,
                databaseProvider,
                packageApiProvider,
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
                                                  Provider<TransactionHistoryDao> userDaoProvider,
                                                  Provider<MyDatabase> databaseProvider,
                                                  Provider<TransactionApi> packageApiProvider,
                                                  Provider<ErrorMapper> errorMapperProvider) {
        // Each provider is resolved on every call, so each result gets whatever instances the
        // providers hand out at that moment.
        return new TransactionRepository(
                bankDaoProvider.get(),
                customerDaoProvider.get(),
                historyDaoProvider.get(),
                userDaoProvider.get(),
                databaseProvider.get(),
                packageApiProvider.get(),
                errorMapperProvider.get()
        );
    }

    /**
     * Each call builds a fresh TransactionRepository.
     */
    @Override
    public TransactionRepository get() {
        return newInstance(
                bankDaoProvider,
                customerDaoProvider,
                historyDaoProvider,
                userDaoProvider,
                databaseProvider,
                packageApiProvider,
                errorMapperProvider
        );
    }
}
