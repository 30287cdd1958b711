package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.CustomerService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Factory for LoginRepository; the field order mirrors the LoginRepository constructor.
 */
public final class LoginRepositoryFactory2 implements c<LoginRepository> {
    private final a<BankCustomerDao> customerDaoProvider;

    private final a<UserDao> userDaoProvider;

    private final a<BankDao> bankDaoProvider;

    private final a<NonPaymentActionHistoryDao> historyDaoProvider;

    private final a<CustomerService> authApiProvider;

    private final a<ErrorMapper> errorMapperProvider;

    public LoginRepositoryFactory2(a<BankCustomerDao> customerDaoProvider,
                                  a<UserDao> userDaoProvider,
                                  a<BankDao> bankDaoProvider,
                                  a<NonPaymentActionHistoryDao> historyDaoProvider,
                                  a<CustomerService> authApiProvider,
                                  a<ErrorMapper> errorMapperProvider) {
        this.customerDaoProvider = customerDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.bankDaoProvider = bankDaoProvider;
        this.historyDaoProvider = historyDaoProvider;
        this.authApiProvider = authApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static LoginRepositoryFactory2 create(a<BankCustomerDao> customerDaoProvider,
                                               a<UserDao> userDaoProvider,
                                               a<BankDao> bankDaoProvider,
                                               a<NonPaymentActionHistoryDao> historyDaoProvider,
                                               a<CustomerService> authApiProvider,
                                               a<ErrorMapper> errorMapperProvider) {
        return new LoginRepositoryFactory2(
                customerDaoProvider,
                userDaoProvider,
                bankDaoProvider,
                historyDaoProvider,
                authApiProvider,
                errorMapperProvider
        );
    }

    /**
     * The order of the get() results must follow LoginRepository's parameters. customerDao comes
     * first and the error mapper last.
     */
    public static LoginRepository newInstance(a<BankCustomerDao> customerDaoProvider,
                                               a<UserDao> userDaoProvider,
                                               a<BankDao> bankDaoProvider,
                                               a<NonPaymentActionHistoryDao> historyDaoProvider,
                                               a<CustomerService> authApiProvider,
                                               a<ErrorMapper> errorMapperProvider) {
        // No instance is reused; every call constructs a new LoginRepository.
        return new LoginRepository(
                customerDaoProvider.get(),
                userDaoProvider.get(),
                bankDaoProvider.get(),
                historyDaoProvider.get(),
                authApiProvider.get(),
                errorMapperProvider.get()
        );
    }

    /**
     * Each call delegates to newInstance, so two calls yield two separate repositories.
     */
    @Override
    public LoginRepository get() {
        return newInstance(
                customerDaoProvider,
                userDaoProvider,
                bankDaoProvider,
                historyDaoProvider,
                authApiProvider,
                errorMapperProvider
        );
    }
}
