package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.TransactionHistoryDao;
import co.dalvevel.izmb.service2.TransactionApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Provides TransactionRepository, despite the name.
 */
public final class InternetPackageViewModelFactory implements c<TransactionRepository> {
    private final a<BankDao> bankDaoProvider;

    private final a<BankCustomerDao> customerDaoProvider;

    private final a<NonPaymentActionHistoryDao> historyDaoProvider;

    /**
     * Holds a TransactionHistoryDao; it fills the fourth constructor slot of
     * TransactionRepository.
     */
    private final a<TransactionHistoryDao> userDaoProvider;

    private final a<MyDatabase> databaseProvider;

    private final a<TransactionApi> packageApiProvider;

    private final a<ErrorMapper> errorMapperProvider;

    public InternetPackageViewModelFactory(a<BankDao> bankDaoProvider,
                                         a<BankCustomerDao> customerDaoProvider,
                                         a<NonPaymentActionHistoryDao> historyDaoProvider,
                                         a<TransactionHistoryDao> userDaoProvider,
                                         a<MyDatabase> databaseProvider,
                                         a<TransactionApi> packageApiProvider,
                                         a<ErrorMapper> errorMapperProvider) {
        this.bankDaoProvider = bankDaoProvider;
        this.customerDaoProvider = customerDaoProvider;
        this.historyDaoProvider = historyDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.databaseProvider = databaseProvider;
        this.packageApiProvider = packageApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static InternetPackageViewModelFactory create(a<BankDao> bankDaoProvider,
                                                      a<BankCustomerDao> customerDaoProvider,
                                                      a<NonPaymentActionHistoryDao> historyDaoProvider,
                                                      a<TransactionHistoryDao> userDaoProvider,
                                                      a<MyDatabase> databaseProvider,
                                                      a<TransactionApi> packageApiProvider,
                                                      a<ErrorMapper> errorMapperProvider) {
        return new InternetPackageViewModelFactory(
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
    public static TransactionRepository newInstance(a<BankDao> bankDaoProvider,
                                                  a<BankCustomerDao> customerDaoProvider,
                                                  a<NonPaymentActionHistoryDao> historyDaoProvider,
                                                  a<TransactionHistoryDao> userDaoProvider,
                                                  a<MyDatabase> databaseProvider,
                                                  a<TransactionApi> packageApiProvider,
                                                  a<ErrorMapper> errorMapperProvider) {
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
