package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.OtcService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import i.b.c;

import k.a.a;

/**
 * Every get() constructs a new OtcRepository and nothing is cached. Repositories share one
 * instance only if a caller keeps one.
 */
public final class OtcRepositoryFactory implements c<OtcRepository> {
    private final a<OtcService> apiProvider;
    private final a<UserDao> daoProvider;
    private final a<BankCustomerDao> sessionProvider;
    private final a<ErrorMapper> errorHandlerProvider;
    private final a<PreferencesHelper> preferencesProvider;

    public OtcRepositoryFactory(a<OtcService> apiProvider,
                                a<UserDao> daoProvider,
                                a<BankCustomerDao> sessionProvider,
                                a<ErrorMapper> errorHandlerProvider,
                                a<PreferencesHelper> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.sessionProvider = sessionProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public OtcRepository get() {
        return newInstance(apiProvider, daoProvider, sessionProvider, errorHandlerProvider,
                preferencesProvider);
    }

    /**
     * create only stores the providers; none is read until get() or newInstance runs.
     */
    public static OtcRepositoryFactory create(
            a<OtcService> apiProvider,
            a<UserDao> daoProvider,
            a<BankCustomerDao> sessionProvider,
            a<ErrorMapper> errorHandlerProvider,
            a<PreferencesHelper> preferencesProvider) {
        return new OtcRepositoryFactory(
                apiProvider,
                daoProvider,
                sessionProvider,
                errorHandlerProvider,
                preferencesProvider);
    }

    /**
     * Each provider is read once, in constructor order. sessionProvider supplies the
     * BankCustomerDao that OtcRepository keeps as userSession, and daoProvider supplies the
     * UserDao.
     */
    public static OtcRepository newInstance(
            a<OtcService> apiProvider,
            a<UserDao> daoProvider,
            a<BankCustomerDao> sessionProvider,
            a<ErrorMapper> errorHandlerProvider,
            a<PreferencesHelper> preferencesProvider) {
        return new OtcRepository(
                apiProvider.get(),
                daoProvider.get(),
                sessionProvider.get(),
                errorHandlerProvider.get(),
                preferencesProvider.get()
        );
    }
}
