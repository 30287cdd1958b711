package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DepositService from eight dependency holders. The holders are stored as given and read
 * only when get() is called.
 */
public final class DepositServiceFactory implements Factory<DepositService> {

    private final Provider<BankAccountDao> accountDao;
    private final Provider<BankCardDao> depositDao;
    private final Provider<BankDao> bankDao;
    private final Provider<BankCustomerDao> bankCustomerDao;
    private final Provider<PreferencesHelper> storage;
    private final Provider<co.dalvevel.izmb.service2.DepositService> networkClient;
    private final Provider<ErrorMapper> errorHandler;
    private final Provider<MyDatabase> database;

    public DepositServiceFactory(Provider<BankAccountDao> accountDao, Provider<BankCardDao> depositDao, Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<PreferencesHelper> storage, Provider<co.dalvevel.izmb.service2.DepositService> networkClient, Provider<ErrorMapper> errorHandler, Provider<MyDatabase> database) {
        this.accountDao = accountDao;
        this.depositDao = depositDao;
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.storage = storage;
        this.networkClient = networkClient;
        this.errorHandler = errorHandler;
        this.database = database;
    }

    public static DepositServiceFactory create(Provider<BankAccountDao> accountDao, Provider<BankCardDao> depositDao, Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<PreferencesHelper> storage, Provider<co.dalvevel.izmb.service2.DepositService> networkClient, Provider<ErrorMapper> errorHandler, Provider<MyDatabase> database) {
        return new DepositServiceFactory(accountDao, depositDao, bankDao, bankCustomerDao, storage, networkClient, errorHandler, database);
    }

    /**
     * Calls get() once on every holder and passes the results positionally to the DepositService
     * constructor in the order listed. Note that depositDao is the BankCardDao.
     */
    public static DepositService provideInstance(Provider<BankAccountDao> accountDao, Provider<BankCardDao> depositDao, Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<PreferencesHelper> storage, Provider<co.dalvevel.izmb.service2.DepositService> networkClient, Provider<ErrorMapper> errorHandler, Provider<MyDatabase> database) {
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
