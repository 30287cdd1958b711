package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.IbanApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Produces IbanRepository. In create and provideInstance the IbanApi holder is named
 * exchangeSourceApi. It is the same holder that is kept as bankCalcApi.
 */
public final class IbanRepositoryFactory implements c<IbanRepository> {
    private final a<BankDao> bankDao;
    private final a<BankCustomerDao> customerDao;
    private final a<UserDao> userDao;
    private final a<IbanApi> bankCalcApi;
    private final a<ErrorMapper> errorHandler;

    public IbanRepositoryFactory(a<BankDao> bankDao, a<BankCustomerDao> customerDao, a<UserDao> userDao, a<IbanApi> bankCalcApi, a<ErrorMapper> errorHandler) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.userDao = userDao;
        this.bankCalcApi = bankCalcApi;
        this.errorHandler = errorHandler;
    }

    public static IbanRepositoryFactory create(a<BankDao> bankDao, a<BankCustomerDao> customerDao, a<UserDao> userDao, a<IbanApi> exchangeSourceApi, a<ErrorMapper> errorHandler) {
        return new IbanRepositoryFactory(bankDao, customerDao, userDao, exchangeSourceApi, errorHandler);
    }

    /**
     * IbanRepository takes customerDao before userDao. Each holder is read once per new instance
     * and passed in that constructor order.
     */
    public static IbanRepository provideInstance(a<BankDao> bankDao, a<BankCustomerDao> customerDao, a<UserDao> userDao, a<IbanApi> exchangeSourceApi, a<ErrorMapper> errorHandler) {
        return new IbanRepository(bankDao.get(), customerDao.get(), userDao.get(), exchangeSourceApi.get(), errorHandler.get());
    }

    @Override
    public IbanRepository get() {
        return provideInstance(bankDao, customerDao, userDao, bankCalcApi, errorHandler);
    }
}
