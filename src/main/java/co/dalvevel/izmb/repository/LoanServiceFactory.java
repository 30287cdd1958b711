package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.TopupApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;

import i.b.c;

import k.a.a;

/**
 * Builds a TopupViewModel. Each get() resolves all six dependencies again and returns a new
 * instance.
 */
public final class LoanServiceFactory implements c<TopupViewModel> {
    private final a<BankDao> database;

    private final a<UserDao> userStore;

    /**
     * Field names do not match their types: service holds the BankCustomerDao, preferences the
     * TopupApi and utils the AnalyticsLogger.
     */
    private final a<BankCustomerDao> service;

    private final a<TopupApi> preferences;

    private final a<ErrorMapper> errorMapper;

    private final a<AnalyticsLogger> utils;

    public LoanServiceFactory(a<BankDao> database, a<UserDao> userStore, a<BankCustomerDao> service, a<TopupApi> preferences, a<ErrorMapper> errorMapper, a<AnalyticsLogger> utils) {
        this.database = database;
        this.userStore = userStore;
        this.service = service;
        this.preferences = preferences;
        this.errorMapper = errorMapper;
        this.utils = utils;
    }

    public static LoanServiceFactory create(a<BankDao> database, a<UserDao> userStore, a<BankCustomerDao> service, a<TopupApi> preferences, a<ErrorMapper> errorMapper, a<AnalyticsLogger> utils) {
        return new LoanServiceFactory(database, userStore, service, preferences, errorMapper, utils);
    }

    /**
     * Argument order must follow the TopupViewModel constructor: BankDao, UserDao,
     * BankCustomerDao, TopupApi, ErrorMapper, AnalyticsLogger.
     */
    public static TopupViewModel newInstance(a<BankDao> database, a<UserDao> userStore, a<BankCustomerDao> service, a<TopupApi> preferences, a<ErrorMapper> errorMapper, a<AnalyticsLogger> utils) {
        return new TopupViewModel(database.get(), userStore.get(), service.get(), preferences.get(), errorMapper.get(), utils.get());
    }

    @Override
    public TopupViewModel get() {
        return newInstance(database, userStore, service, preferences, errorMapper, utils);
    }
}
