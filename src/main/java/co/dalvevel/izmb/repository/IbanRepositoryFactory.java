/*
 * Dagger factory that resolves five providers into a new IbanRepository on every get(), keeping no
 * instance between calls.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.IbanApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces IbanRepository.
 */
public final class IbanRepositoryFactory implements Factory<IbanRepository> {
    /**
     * The fields follow the IbanRepository constructor's order (bank DAO, customer DAO, user DAO,
     * IbanApi, ErrorMapper), which differs from the order in which IbanRepository declares its own
     * fields.
     */
    private final Provider<BankDao> bankDao;
    private final Provider<BankCustomerDao> customerDao;
    private final Provider<UserDao> userDao;
    private final Provider<IbanApi> ibanApi;
    private final Provider<ErrorMapper> errorHandler;

    public IbanRepositoryFactory(Provider<BankDao> bankDao, Provider<BankCustomerDao> customerDao, Provider<UserDao> userDao, Provider<IbanApi> ibanApi, Provider<ErrorMapper> errorHandler) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.ibanApi = ibanApi;
        this.errorHandler = errorHandler;
    }

    /**
     * Same as the constructor, with no checks.
     */
    public static IbanRepositoryFactory create(Provider<BankDao> bankDao, Provider<BankCustomerDao> customerDao, Provider<UserDao> userDao, Provider<IbanApi> ibanApi, Provider<ErrorMapper> errorHandler) {
        return new IbanRepositoryFactory(bankDao, customerDao, userDao, ibanApi, errorHandler);
    }

    /**
     * The three DAO types differ, so putting them in the wrong slots fails to compile. The
     * providers are resolved left to right.
     */
    public static IbanRepository provideInstance(Provider<BankDao> bankDao, Provider<BankCustomerDao> customerDao, Provider<UserDao> userDao, Provider<IbanApi> ibanApi, Provider<ErrorMapper> errorHandler) {
        return new IbanRepository(bankDao.get(), customerDao.get(), userDao.get(), ibanApi.get(), errorHandler.get());
    }

    @Override
    public IbanRepository get() {
        return provideInstance(bankDao, customerDao, userDao, ibanApi, errorHandler);
    }
}
