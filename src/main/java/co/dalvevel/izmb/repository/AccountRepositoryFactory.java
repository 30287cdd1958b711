package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.ChequeApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Produces ChequeService, not an account type. The ChequeApi holder is the one stored as
 * sessionStore.
 */
public final class AccountRepositoryFactory implements c<ChequeService> {
    private final a<BankDao> bankDao;
    private final a<BankCustomerDao> customerDao;
    private final a<UserDao> userDao;
    private final a<ChequeApi> sessionStore;
    private final a<ErrorMapper> errorHandler;

    public AccountRepositoryFactory(a<BankDao> bankDao, a<BankCustomerDao> customerDao, a<UserDao> userDao, a<ChequeApi> sessionStore, a<ErrorMapper> errorHandler) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.sessionStore = sessionStore;
        this.errorHandler = errorHandler;
    }

    public static AccountRepositoryFactory create(a<BankDao> bankDao, a<BankCustomerDao> customerDao, a<UserDao> userDao, a<ChequeApi> sessionStore, a<ErrorMapper> errorHandler) {
        return new AccountRepositoryFactory(bankDao, customerDao, userDao, sessionStore, errorHandler);
    }

    /**
     * A new ChequeService on each call. Every holder is read once and passed in the order the
     * ChequeService constructor expects.
     */
    public static ChequeService provideInstance(a<BankDao> bankDao, a<BankCustomerDao> customerDao, a<UserDao> userDao, a<ChequeApi> sessionStore, a<ErrorMapper> errorHandler) {
        return new ChequeService(bankDao.get(), customerDao.get(), userDao.get(), sessionStore.get(), errorHandler.get());
    }

    @Override
    public ChequeService get() {
        return provideInstance(bankDao, customerDao, userDao, sessionStore, errorHandler);
    }
}
