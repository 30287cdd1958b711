package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.TransferService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import i.b.c;

import k.a.a;

/**
 * Builds a new TransferRepository on every get(), resolving all eight dependencies per call.
 */
public final class ProfileServiceFactory implements c<TransferRepository> {
    private final a<BankDao> database;

    private final a<BankCustomerDao> loanDao;

    private final a<UserDao> userStore;

    /**
     * Field names do not follow their types: loanDao holds the BankCardDao's neighbour
     * BankCustomerDao, giftCardDao the BankCardDao, calendarDao the DestinationDao, giftCardApi
     * the TransferService and utils the PreferencesHelper.
     */
    private final a<BankCardDao> giftCardDao;

    private final a<DestinationDao> calendarDao;

    private final a<TransferService> giftCardApi;

    private final a<ErrorMapper> errorMapper;

    private final a<PreferencesHelper> utils;

    public ProfileServiceFactory(a<BankDao> database, a<BankCustomerDao> loanDao, a<UserDao> userStore, a<BankCardDao> giftCardDao, a<DestinationDao> calendarDao, a<TransferService> giftCardApi, a<ErrorMapper> errorMapper, a<PreferencesHelper> utils) {
        this.database = database;
        this.loanDao = loanDao;
        this.userStore = userStore;
        this.giftCardDao = giftCardDao;
        this.calendarDao = calendarDao;
        this.giftCardApi = giftCardApi;
        this.errorMapper = errorMapper;
        this.utils = utils;
    }

    public static ProfileServiceFactory create(a<BankDao> database, a<BankCustomerDao> loanDao, a<UserDao> userStore, a<BankCardDao> giftCardDao, a<DestinationDao> calendarDao, a<TransferService> giftCardApi, a<ErrorMapper> errorMapper, a<PreferencesHelper> utils) {
        return new ProfileServiceFactory(database, loanDao, userStore, giftCardDao, calendarDao, giftCardApi, errorMapper, utils);
    }

    /**
     * Argument order must match the TransferRepository constructor. The five DAOs go in the order
     * BankDao, BankCustomerDao, UserDao, BankCardDao, DestinationDao, followed by TransferService,
     * ErrorMapper and PreferencesHelper.
     */
    public static TransferRepository newInstance(a<BankDao> database, a<BankCustomerDao> loanDao, a<UserDao> userStore, a<BankCardDao> giftCardDao, a<DestinationDao> calendarDao, a<TransferService> giftCardApi, a<ErrorMapper> errorMapper, a<PreferencesHelper> utils) {
        return new TransferRepository(database.get(), loanDao.get(), userStore.get(), giftCardDao.get(), calendarDao.get(), giftCardApi.get(), errorMapper.get(), utils.get());
    }

    @Override
    public TransferRepository get() {
        return newInstance(database, loanDao, userStore, giftCardDao, calendarDao, giftCardApi, errorMapper, utils);
    }
}
