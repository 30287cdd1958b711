package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.InternetPackageService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Builds an InternetPackageViewModel from four dependencies. Nothing is cached, so every get()
 * returns a new instance.
 */
public final class BankServiceFactory2 implements c<InternetPackageViewModel> {
    private final a<BankDao> database;

    private final a<InternetPackageService> service;

    private final a<UserDao> userStore;

    private final a<ErrorMapper> errorMapper;

    public BankServiceFactory2(a<BankDao> database, a<InternetPackageService> service, a<UserDao> userStore, a<ErrorMapper> errorMapper) {
        this.database = database;
        this.service = service;
        this.userStore = userStore;
        this.errorMapper = errorMapper;
    }

    public static BankServiceFactory2 create(a<BankDao> database, a<InternetPackageService> service, a<UserDao> userStore, a<ErrorMapper> errorMapper) {
        return new BankServiceFactory2(database, service, userStore, errorMapper);
    }

    /**
     * Dependencies are resolved here on each call. They are passed in the order the
     * InternetPackageViewModel constructor takes them: BankDao, InternetPackageService, UserDao,
     * ErrorMapper.
     */
    public static InternetPackageViewModel newInstance(a<BankDao> database, a<InternetPackageService> service, a<UserDao> userStore, a<ErrorMapper> errorMapper) {
        return new InternetPackageViewModel(database.get(), service.get(), userStore.get(), errorMapper.get());
    }

    @Override
    public InternetPackageViewModel get() {
        return newInstance(database, service, userStore, errorMapper);
    }
}
