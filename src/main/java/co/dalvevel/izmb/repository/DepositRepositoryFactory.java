/*
 * Lets Dagger create DepositRepository objects. Each needs four DAOs (bank account, card, bank and
 * customer), a PreferencesHelper, the service2 DepositService, an ErrorMapper and the MyDatabase
 * instance. get() delegates to provideInstance, which resolves the providers and calls the
 * repository constructor.
 */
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
 * Builds DepositRepository from eight dependency holders. The holders are stored as given and read
 * only when get() is called.
 */
public final class DepositRepositoryFactory implements Factory<DepositRepository> {

    /**
     * The field order matches the argument order in provideInstance. All eight types differ, so an
     * order mismatch with the DepositRepository constructor fails to compile rather than passing
     * the wrong object.
     */
    private final Provider<BankAccountDao> bankAccountDao;
    private final Provider<BankCardDao> bankCardDao;
    private final Provider<BankDao> bankDao;
    private final Provider<BankCustomerDao> bankCustomerDao;
    private final Provider<PreferencesHelper> preferencesHelper;
    /**
     * Written with its full service2 package name, so the type does not depend on any import in
     * this file.
     */
    private final Provider<co.dalvevel.izmb.service2.DepositService> depositService;
    private final Provider<ErrorMapper> errorHandler;
    private final Provider<MyDatabase> database;

    public DepositRepositoryFactory(Provider<BankAccountDao> bankAccountDao, Provider<BankCardDao> bankCardDao, Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<PreferencesHelper> preferencesHelper, Provider<co.dalvevel.izmb.service2.DepositService> depositService, Provider<ErrorMapper> errorHandler, Provider<MyDatabase> database) {
        this.bankAccountDao = bankAccountDao;
        this.bankCardDao = bankCardDao;
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.preferencesHelper = preferencesHelper;
        this.depositService = depositService;
        this.errorHandler = errorHandler;
        this.database = database;
    }

    /**
     * Static entry point with the constructor's parameter order. It performs no checks, so a null
     * provider only fails when get() resolves it.
     */
    public static DepositRepositoryFactory create(Provider<BankAccountDao> bankAccountDao, Provider<BankCardDao> bankCardDao, Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<PreferencesHelper> preferencesHelper, Provider<co.dalvevel.izmb.service2.DepositService> depositService, Provider<ErrorMapper> errorHandler, Provider<MyDatabase> database) {
        return new DepositRepositoryFactory(bankAccountDao, bankCardDao, bankDao, bankCustomerDao, preferencesHelper, depositService, errorHandler, database);
    }

    /**
     * Calls get() once on every holder and passes the results positionally to the DepositRepository
     * constructor in the order listed.
     */
    public static DepositRepository provideInstance(Provider<BankAccountDao> bankAccountDao, Provider<BankCardDao> bankCardDao, Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<PreferencesHelper> preferencesHelper, Provider<co.dalvevel.izmb.service2.DepositService> depositService, Provider<ErrorMapper> errorHandler, Provider<MyDatabase> database) {
        return new DepositRepository(bankAccountDao.get(),
                bankCardDao.get(),
                bankDao.get(),
                bankCustomerDao.get(),
                preferencesHelper.get(),
                depositService.get(),
                errorHandler.get(),
                database.get());
    }

    /**
     * Nothing is cached, so every call builds a new DepositRepository.
     */
    @Override
    public DepositRepository get() {
        return provideInstance(bankAccountDao, bankCardDao, bankDao, bankCustomerDao, preferencesHelper, depositService, errorHandler, database);
    }
}
