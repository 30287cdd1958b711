/*
 * Supplies ChequeRepository objects to Dagger. Five providers are stored at construction, and
 * get() forwards them to provideInstance, which resolves each one and calls the ChequeRepository
 * constructor.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces ChequeRepository.
 */
public final class ChequeRepositoryFactory implements Factory<ChequeRepository> {
    /**
     * Held as providers, not values, so each dependency is resolved only when a repository is
     * built and can differ between builds if its provider returns a new object.
     */
    private final Provider<BankDao> bankDao;
    private final Provider<BankCustomerDao> customerDao;
    private final Provider<UserDao> userDao;
    private final Provider<co.dalvevel.izmb.service2.ChequeService> chequeService;
    private final Provider<ErrorMapper> errorHandler;

    public ChequeRepositoryFactory(Provider<BankDao> bankDao, Provider<BankCustomerDao> customerDao, Provider<UserDao> userDao, Provider<co.dalvevel.izmb.service2.ChequeService> chequeService, Provider<ErrorMapper> errorHandler) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.chequeService = chequeService;
        this.errorHandler = errorHandler;
    }

    /**
     * Wraps the five providers without resolving any of them.
     */
    public static ChequeRepositoryFactory create(Provider<BankDao> bankDao, Provider<BankCustomerDao> customerDao, Provider<UserDao> userDao, Provider<co.dalvevel.izmb.service2.ChequeService> chequeService, Provider<ErrorMapper> errorHandler) {
        return new ChequeRepositoryFactory(bankDao, customerDao, userDao, chequeService, errorHandler);
    }

    /**
     * A new ChequeRepository on each call. Every holder is read once and passed in the order the
     * ChequeRepository constructor expects.
     */
    public static ChequeRepository provideInstance(Provider<BankDao> bankDao, Provider<BankCustomerDao> customerDao, Provider<UserDao> userDao, Provider<co.dalvevel.izmb.service2.ChequeService> chequeService, Provider<ErrorMapper> errorHandler) {
        return new ChequeRepository(bankDao.get(), customerDao.get(), userDao.get(), chequeService.get(), errorHandler.get());
    }

    /**
     * Returns a new repository on every call; nothing is cached in this factory, so
     * single-instance behaviour has to come from whatever calls it.
     */
    @Override
    public ChequeRepository get() {
        return provideInstance(bankDao, customerDao, userDao, chequeService, errorHandler);
    }
}
