package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.service2.DepositApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import i.b.c;

import k.a.a;

/**
 * Builds DepositService from eight dependency holders. The holders are stored as given and read
 * only when get() is called.
 */
public final class DepositRepositoryFactory implements c<DepositService> {

    private final a<BankAccountDao> accountDao;
    private final a<BankCardDao> depositDao;
    private final a<BankDao> bankDao;
    private final a<BankCustomerDao> bankCustomerDao;
    private final a<PreferencesHelper> storage;
    private final a<DepositApi> networkClient;
    private final a<ErrorMapper> errorHandler;
    private final a<MyDatabase> database;

    public DepositRepositoryFactory(a<BankAccountDao> accountDao, a<BankCardDao> depositDao, a<BankDao> bankDao, a<BankCustomerDao> bankCustomerDao, a<PreferencesHelper> storage, a<DepositApi> networkClient, a<ErrorMapper> errorHandler, a<MyDatabase> database) {
        this.accountDao = accountDao;
        this.depositDao = depositDao;
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.storage = storage;
        this.networkClient = networkClient;
        this.errorHandler = errorHandler;
        this.database = database;
    }

    public static DepositRepositoryFactory create(a<BankAccountDao> accountDao, a<BankCardDao> depositDao, a<BankDao> bankDao, a<BankCustomerDao> bankCustomerDao, a<PreferencesHelper> storage, a<DepositApi> networkClient, a<ErrorMapper> errorHandler, a<MyDatabase> database) {
        return new DepositRepositoryFactory(accountDao, depositDao, bankDao, bankCustomerDao, storage, networkClient, errorHandler, database);
    }

    /**
     * Calls get() once on every holder and passes the results positionally to the DepositService
     * constructor in the order listed. Note that depositDao is the BankCardDao.
     */
    public static DepositService provideInstance(a<BankAccountDao> accountDao, a<BankCardDao> depositDao, a<BankDao> bankDao, a<BankCustomerDao> bankCustomerDao, a<PreferencesHelper> storage, a<DepositApi> networkClient, a<ErrorMapper> errorHandler, a<MyDatabase> database) {
        return new DepositService(accountDao.get(),
                depositDao.get(),
                bankDao.get(),
                bankCustomerDao.get(),
                storage.get(),
                networkClient.get(),
                errorHandler.get(),
                database.get());
    }

    /**
     * Nothing is cached, so every call builds a new DepositService.
     */
    @Override
    public DepositService get() {
        return provideInstance(accountDao, depositDao, bankDao, bankCustomerDao, storage, networkClient, errorHandler, database);
    }
}
