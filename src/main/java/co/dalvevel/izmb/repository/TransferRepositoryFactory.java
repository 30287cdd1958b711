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
    private final Provider<BankDao> database;

    private final Provider<BankCustomerDao> loanDao;

    private final Provider<UserDao> userStore;

    /**
     * Field names do not follow their types: loanDao holds the BankCardDao's neighbour
     * BankCustomerDao, giftCardDao the BankCardDao, calendarDao the DestinationDao, giftCardApi
     * the TransferService and utils the PreferencesHelper.
     */
    private final Provider<BankCardDao> giftCardDao;

    private final Provider<DestinationDao> calendarDao;

    private final Provider<TransferService> giftCardApi;

    private final Provider<ErrorMapper> errorMapper;

    private final Provider<PreferencesHelper> utils;

    public TransferRepositoryFactory(Provider<BankDao> database, Provider<BankCustomerDao> loanDao, Provider<UserDao> userStore, Provider<BankCardDao> giftCardDao, Provider<DestinationDao> calendarDao, Provider<TransferService> giftCardApi, Provider<ErrorMapper> errorMapper, Provider<PreferencesHelper> utils) {
        this.database = database;
        this.loanDao = loanDao;
        this.userStore = userStore;
        this.giftCardDao = giftCardDao;
        this.calendarDao = calendarDao;
        this.giftCardApi = giftCardApi;
        this.errorMapper = errorMapper;
        this.utils = utils;
    }

    public static TransferRepositoryFactory create(Provider<BankDao> database, Provider<BankCustomerDao> loanDao, Provider<UserDao> userStore, Provider<BankCardDao> giftCardDao, Provider<DestinationDao> calendarDao, Provider<TransferService> giftCardApi, Provider<ErrorMapper> errorMapper, Provider<PreferencesHelper> utils) {
        return new TransferRepositoryFactory(database, loanDao, userStore, giftCardDao, calendarDao, giftCardApi, errorMapper, utils);
    }

    /**
     * Argument order must match the TransferRepository constructor. The five DAOs go in the order
     * BankDao, BankCustomerDao, UserDao, BankCardDao, DestinationDao, followed by TransferService,
     * ErrorMapper and PreferencesHelper.
     */
    public static TransferRepository newInstance(Provider<BankDao> database, Provider<BankCustomerDao> loanDao, Provider<UserDao> userStore, Provider<BankCardDao> giftCardDao, Provider<DestinationDao> calendarDao, Provider<TransferService> giftCardApi, Provider<ErrorMapper> errorMapper, Provider<PreferencesHelper> utils) {
        return new TransferRepository(database.get(), loanDao.get(), userStore.get(), giftCardDao.get(), calendarDao.get(), giftCardApi.get(), errorMapper.get(), utils.get());
    }

    @Override
    public TransferRepository get() {
        return newInstance(database, loanDao, userStore, giftCardDao, calendarDao, giftCardApi, errorMapper, utils);
    }
}
