/*
 * Wires six providers into new TopupRepository objects. The constructor or create keeps them in
 * final fields, and get() passes them to newInstance, which calls each provider once and feeds the
 * results to the TopupRepository constructor. The factory keeps no other state, so calls to get()
 * do not depend on one another or on their order.
 */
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
    private final Provider<BankDao> bankDao;

    private final Provider<UserDao> userDao;

    private final Provider<BankCustomerDao> bankCustomerDao;

    private final Provider<TopupApi> topupApi;

    private final Provider<ErrorMapper> errorMapper;

    private final Provider<AnalyticsLogger> analyticsLogger;

    /**
     * Stores the providers only; none of them is asked for a value until get().
     */
    public TopupRepositoryFactory(Provider<BankDao> bankDao, Provider<UserDao> userDao, Provider<BankCustomerDao> bankCustomerDao, Provider<TopupApi> topupApi, Provider<ErrorMapper> errorMapper, Provider<AnalyticsLogger> analyticsLogger) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.bankCustomerDao = bankCustomerDao;
        this.topupApi = topupApi;
        this.errorMapper = errorMapper;
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * Same as the constructor, with no checks on its arguments.
     */
    public static TopupRepositoryFactory create(Provider<BankDao> bankDao, Provider<UserDao> userDao, Provider<BankCustomerDao> bankCustomerDao, Provider<TopupApi> topupApi, Provider<ErrorMapper> errorMapper, Provider<AnalyticsLogger> analyticsLogger) {
        return new TopupRepositoryFactory(bankDao, userDao, bankCustomerDao, topupApi, errorMapper, analyticsLogger);
    }

    /**
     * Argument order must follow the TopupRepository constructor: BankDao, UserDao,
     * BankCustomerDao, TopupApi, ErrorMapper, AnalyticsLogger.
     */
    public static TopupRepository newInstance(Provider<BankDao> bankDao, Provider<UserDao> userDao, Provider<BankCustomerDao> bankCustomerDao, Provider<TopupApi> topupApi, Provider<ErrorMapper> errorMapper, Provider<AnalyticsLogger> analyticsLogger) {
        // Java evaluates the arguments left to right, so bankDao is resolved first and
        // analyticsLogger last. If one provider throws, the later ones are not called and no
        // repository is returned.
        return new TopupRepository(bankDao.get(), userDao.get(), bankCustomerDao.get(), topupApi.get(), errorMapper.get(), analyticsLogger.get());
    }

    @Override
    public TopupRepository get() {
        // Reuses the static path, so both routes build the repository alike.
        return newInstance(bankDao, userDao, bankCustomerDao, topupApi, errorMapper, analyticsLogger);
    }
}
