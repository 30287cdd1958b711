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
    private final Provider<BankDao> database;

    private final Provider<InternetPackageService> service;

    private final Provider<UserDao> userStore;

    private final Provider<ErrorMapper> errorMapper;

    public InternetPackageRepositoryFactory(Provider<BankDao> database, Provider<InternetPackageService> service, Provider<UserDao> userStore, Provider<ErrorMapper> errorMapper) {
        this.database = database;
        this.service = service;
        this.userStore = userStore;
        this.errorMapper = errorMapper;
    }

    public static InternetPackageRepositoryFactory create(Provider<BankDao> database, Provider<InternetPackageService> service, Provider<UserDao> userStore, Provider<ErrorMapper> errorMapper) {
        return new InternetPackageRepositoryFactory(database, service, userStore, errorMapper);
    }

    /**
     * Dependencies are resolved here on each call. They are passed in the order the
     * InternetPackageRepository constructor takes them: BankDao, InternetPackageService, UserDao,
     * ErrorMapper.
     */
    public static InternetPackageRepository newInstance(Provider<BankDao> database, Provider<InternetPackageService> service, Provider<UserDao> userStore, Provider<ErrorMapper> errorMapper) {
        return new InternetPackageRepository(database.get(), service.get(), userStore.get(), errorMapper.get());
    }

    @Override
    public InternetPackageRepository get() {
        return newInstance(database, service, userStore, errorMapper);
    }
}
