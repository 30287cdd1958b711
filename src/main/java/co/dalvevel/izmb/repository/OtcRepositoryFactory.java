/*
 * Lets Dagger build OtcRepository. get() hands the five stored providers to newInstance, which
 * calls each provider's get() and passes the results to the OtcRepository constructor. Nothing is
 * cached in this class, so each get() yields a new OtcRepository. Whether the collaborators it
 * receives are shared depends on their own providers. create only wraps the constructor.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.OtcService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtcRepositoryFactory implements Factory<OtcRepository> {
    private final Provider<OtcService> apiProvider;
    private final Provider<UserDao> userDaoProvider;
    /**
     * Feeds the customerDao field of OtcRepository, which supplies the CIF for most requests.
     */
    private final Provider<BankCustomerDao> bankCustomerDaoProvider;
    private final Provider<ErrorMapper> errorHandlerProvider;
    private final Provider<PreferencesHelper> preferencesProvider;

    public OtcRepositoryFactory(Provider<OtcService> apiProvider,
                                Provider<UserDao> userDaoProvider,
                                Provider<BankCustomerDao> bankCustomerDaoProvider,
                                Provider<ErrorMapper> errorHandlerProvider,
                                Provider<PreferencesHelper> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.userDaoProvider = userDaoProvider;
        this.bankCustomerDaoProvider = bankCustomerDaoProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public OtcRepository get() {
        // The providers are passed by position; because each has a distinct Provider type, a
        // swapped order fails to compile rather than wiring the wrong collaborator.
        return newInstance(apiProvider, userDaoProvider, bankCustomerDaoProvider, errorHandlerProvider,
                preferencesProvider);
    }

    public static OtcRepositoryFactory create(
            Provider<OtcService> apiProvider,
            Provider<UserDao> userDaoProvider,
            Provider<BankCustomerDao> bankCustomerDaoProvider,
            Provider<ErrorMapper> errorHandlerProvider,
            Provider<PreferencesHelper> preferencesProvider) {
        return new OtcRepositoryFactory(
                apiProvider,
                userDaoProvider,
                bankCustomerDaoProvider,
                errorHandlerProvider,
                preferencesProvider);
    }

    /**
     * Each provider is read once, in constructor order. bankCustomerDaoProvider supplies the
     * BankCustomerDao that OtcRepository keeps as userSession.
     */
    public static OtcRepository newInstance(
            Provider<OtcService> apiProvider,
            Provider<UserDao> userDaoProvider,
            Provider<BankCustomerDao> bankCustomerDaoProvider,
            Provider<ErrorMapper> errorHandlerProvider,
            Provider<PreferencesHelper> preferencesProvider) {
        return new OtcRepository(
                apiProvider.get(),
                userDaoProvider.get(),
                bankCustomerDaoProvider.get(),
                errorHandlerProvider.get(),
                preferencesProvider.get()
        );
    }
}
