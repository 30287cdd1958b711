/*
 * Turns eight injected providers into TransferRepository objects. The constructor or create keeps
 * them in final fields, and get() passes them through newInstance, which resolves each provider
 * once and calls the TransferRepository constructor. Five of the eight supply DAOs. The other
 * three are a TransferService, an ErrorMapper and a PreferencesHelper. Apart from the providers
 * the factory holds no state, so get() needs no setup or call order.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.TransferService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TransferRepository on every get(), resolving all eight dependencies per call.
 */
public final class TransferRepositoryFactory implements Factory<TransferRepository> {
    private final Provider<BankDao> bankDao;

    private final Provider<BankCustomerDao> bankCustomerDao;

    private final Provider<UserDao> userDao;

    private final Provider<BankCardDao> bankCardDao;

    private final Provider<DestinationDao> destinationDao;

    private final Provider<TransferService> transferService;

    private final Provider<ErrorMapper> errorMapper;

    /**
     * Eighth and last constructor argument, after the error mapper.
     */
    private final Provider<PreferencesHelper> preferencesHelper;

    /**
     * Keeps the references only. A failing provider shows up on get(), not here.
     */
    public TransferRepositoryFactory(Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<UserDao> userDao, Provider<BankCardDao> bankCardDao, Provider<DestinationDao> destinationDao, Provider<TransferService> transferService, Provider<ErrorMapper> errorMapper, Provider<PreferencesHelper> preferencesHelper) {
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.userDao = userDao;
        this.bankCardDao = bankCardDao;
        this.destinationDao = destinationDao;
        this.transferService = transferService;
        this.errorMapper = errorMapper;
        this.preferencesHelper = preferencesHelper;
    }

    public static TransferRepositoryFactory create(Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<UserDao> userDao, Provider<BankCardDao> bankCardDao, Provider<DestinationDao> destinationDao, Provider<TransferService> transferService, Provider<ErrorMapper> errorMapper, Provider<PreferencesHelper> preferencesHelper) {
        // Static form of the constructor. It does no checks, so a null provider fails only later,
        // when newInstance calls get() on it.
        return new TransferRepositoryFactory(bankDao, bankCustomerDao, userDao, bankCardDao, destinationDao, transferService, errorMapper, preferencesHelper);
    }

    /**
     * Argument order must match the TransferRepository constructor. The five DAOs go in the order
     * BankDao, BankCustomerDao, UserDao, BankCardDao, DestinationDao, followed by TransferService,
     * ErrorMapper and PreferencesHelper.
     */
    public static TransferRepository newInstance(Provider<BankDao> bankDao, Provider<BankCustomerDao> bankCustomerDao, Provider<UserDao> userDao, Provider<BankCardDao> bankCardDao, Provider<DestinationDao> destinationDao, Provider<TransferService> transferService, Provider<ErrorMapper> errorMapper, Provider<PreferencesHelper> preferencesHelper) {
        // Java evaluates the arguments left to right, so bankDao is asked first and
        // preferencesHelper last. If any provider throws, the later ones are not called and no
        // repository is returned.
        return new TransferRepository(bankDao.get(), bankCustomerDao.get(), userDao.get(), bankCardDao.get(), destinationDao.get(), transferService.get(), errorMapper.get(), preferencesHelper.get());
    }

    @Override
    public TransferRepository get() {
        // Reuses the static path, so a repository from get() and one from newInstance with these
        // providers are wired the same way.
        return newInstance(bankDao, bankCustomerDao, userDao, bankCardDao, destinationDao, transferService, errorMapper, preferencesHelper);
    }
}
