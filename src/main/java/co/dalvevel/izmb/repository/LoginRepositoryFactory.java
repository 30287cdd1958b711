/*
 * Builds LoginRepository instances for dependency injection through Dagger's Factory interface.
 * Each of the six dependencies is held as a javax.inject Provider. get delegates to newInstance,
 * which asks every Provider for its value at that moment and passes the values to the constructor
 * in order. Nothing is cached here, so each get call yields a new LoginRepository; whether the
 * DAOs and services inside it are shared depends on the Providers.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.CustomerService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryFactory implements Factory<LoginRepository> {
    /**
     * Providers are stored rather than their values, so dependencies are resolved only when a
     * repository is built.
     */
    private final Provider<BankCustomerDao> customerDaoProvider;

    private final Provider<UserDao> userDaoProvider;

    private final Provider<BankDao> bankDaoProvider;

    private final Provider<NonPaymentActionHistoryDao> historyDaoProvider;

    private final Provider<CustomerService> customerServiceProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    public LoginRepositoryFactory(Provider<BankCustomerDao> customerDaoProvider,
                                  Provider<UserDao> userDaoProvider,
                                  Provider<BankDao> bankDaoProvider,
                                  Provider<NonPaymentActionHistoryDao> historyDaoProvider,
                                  Provider<CustomerService> customerServiceProvider,
                                  Provider<ErrorMapper> errorMapperProvider) {
        this.customerDaoProvider = customerDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.bankDaoProvider = bankDaoProvider;
        this.historyDaoProvider = historyDaoProvider;
        this.customerServiceProvider = customerServiceProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Static entry point that wraps the six Providers in a new factory without resolving any of
     * them.
     */
    public static LoginRepositoryFactory create(Provider<BankCustomerDao> customerDaoProvider,
                                               Provider<UserDao> userDaoProvider,
                                               Provider<BankDao> bankDaoProvider,
                                               Provider<NonPaymentActionHistoryDao> historyDaoProvider,
                                               Provider<CustomerService> customerServiceProvider,
                                               Provider<ErrorMapper> errorMapperProvider) {
        return new LoginRepositoryFactory(
                customerDaoProvider,
                userDaoProvider,
                bankDaoProvider,
                historyDaoProvider,
                customerServiceProvider,
                errorMapperProvider
        );
    }

    public static LoginRepository newInstance(Provider<BankCustomerDao> customerDaoProvider,
                                               Provider<UserDao> userDaoProvider,
                                               Provider<BankDao> bankDaoProvider,
                                               Provider<NonPaymentActionHistoryDao> historyDaoProvider,
                                               Provider<CustomerService> customerServiceProvider,
                                               Provider<ErrorMapper> errorMapperProvider) {
        // The argument order must match the LoginRepository constructor: customer DAO, user DAO,
        // bank DAO, history DAO, customer service, error mapper. Each get call may create or
        // return an existing object, depending on its Provider.
        return new LoginRepository(
                customerDaoProvider.get(),
                userDaoProvider.get(),
                bankDaoProvider.get(),
                historyDaoProvider.get(),
                customerServiceProvider.get(),
                errorMapperProvider.get()
        );
    }

    @Override
    public LoginRepository get() {
        // Passes the stored Providers on, so every call resolves each dependency afresh.
        return newInstance(
                customerDaoProvider,
                userDaoProvider,
                bankDaoProvider,
                historyDaoProvider,
                customerServiceProvider,
                errorMapperProvider
        );
    }
}
