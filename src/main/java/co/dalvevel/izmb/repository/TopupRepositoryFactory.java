package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.TopupApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TopupRepository. Each get() resolves all six dependencies again and returns a new
 * instance.
 */
public final class TopupRepositoryFactory implements Factory<TopupRepository> {
    private final Provider<BankDao> database;

    private final Provider<UserDao> userStore;

    /**
     * Field names do not match their types: service holds the BankCustomerDao, preferences the
     * TopupApi and utils the AnalyticsLogger.
     */
    private final Provider<BankCustomerDao> service;

    private final Provider<TopupApi> preferences;

    private final Provider<ErrorMapper> errorMapper;

    private final Provider<AnalyticsLogger> utils;

    public TopupRepositoryFactory(Provider<BankDao> database, Provider<UserDao> userStore, Provider<BankCustomerDao> service, Provider<TopupApi> preferences, Provider<ErrorMapper> errorMapper, Provider<AnalyticsLogger> utils) {
        this.database = database;
        this.userStore = userStore;
        this.service = service;
        this.preferences = preferences;
        this.errorMapper = errorMapper;
        this.utils = utils;
    }

    public static TopupRepositoryFactory create(Provider<BankDao> database, Provider<UserDao> userStore, Provider<BankCustomerDao> service, Provider<TopupApi> preferences, Provider<ErrorMapper> errorMapper, Provider<AnalyticsLogger> utils) {
        return new TopupRepositoryFactory(database, userStore, service, preferences, errorMapper, utils);
    }

    /**
     * Argument order must follow the TopupRepository constructor: BankDao, UserDao,
     * BankCustomerDao, TopupApi, ErrorMapper, AnalyticsLogger.
     */
    public static TopupRepository newInstance(Provider<BankDao> database, Provider<UserDao> userStore, Provider<BankCustomerDao> service, Provider<TopupApi> preferences, Provider<ErrorMapper> errorMapper, Provider<AnalyticsLogger> utils) {
        return new TopupRepository(database.get(), userStore.get(), service.get(), preferences.get(), errorMapper.get(), utils.get());
    }

    @Override
    public TopupRepository get() {
        return newInstance(database, userStore, service, preferences, errorMapper, utils);
    }
}
