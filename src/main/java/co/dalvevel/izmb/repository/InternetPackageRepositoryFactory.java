/*
 * Dagger factory for InternetPackageRepository. The constructor and create only store four
 * javax.inject providers. get() passes those providers to the static newInstance, which calls each
 * one once and feeds the results to the repository constructor. Other code can also call
 * newInstance directly with its own providers.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.InternetPackageService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an InternetPackageRepository from four dependencies. Nothing is cached, so every get()
 * returns a new instance.
 */
public final class InternetPackageRepositoryFactory implements Factory<InternetPackageRepository> {
    /**
     * A null provider is not caught at construction; it fails with a NullPointerException only
     * when newInstance calls get() on it.
     */
    private final Provider<BankDao> bankDao;

    private final Provider<InternetPackageService> internetPackageService;

    private final Provider<UserDao> userDao;

    private final Provider<ErrorMapper> errorMapper;

    public InternetPackageRepositoryFactory(Provider<BankDao> bankDao, Provider<InternetPackageService> internetPackageService, Provider<UserDao> userDao, Provider<ErrorMapper> errorMapper) {
        this.bankDao = bankDao;
        this.internetPackageService = internetPackageService;
        this.userDao = userDao;
        this.errorMapper = errorMapper;
    }

    /**
     * This is the same as calling the constructor, and the parameters come in the same order.
     */
    public static InternetPackageRepositoryFactory create(Provider<BankDao> bankDao, Provider<InternetPackageService> internetPackageService, Provider<UserDao> userDao, Provider<ErrorMapper> errorMapper) {
        return new InternetPackageRepositoryFactory(bankDao, internetPackageService, userDao, errorMapper);
    }

    /**
     * Dependencies are resolved here on each call. They are passed in the order the
     * InternetPackageRepository constructor takes them: BankDao, InternetPackageService, UserDao,
     * ErrorMapper.
     */
    public static InternetPackageRepository newInstance(Provider<BankDao> bankDao, Provider<InternetPackageService> internetPackageService, Provider<UserDao> userDao, Provider<ErrorMapper> errorMapper) {
        return new InternetPackageRepository(bankDao.get(), internetPackageService.get(), userDao.get(), errorMapper.get());
    }

    @Override
    public InternetPackageRepository get() {
        // get() goes through newInstance, so get() and direct newInstance callers build the
        // repository the same way.
        return newInstance(bankDao, internetPackageService, userDao, errorMapper);
    }
}
