/*
 * Dagger factory that turns four stored providers into a new CardRepository on each get(),
 * resolving the bank DAO, user DAO, PeyvandApi and ErrorMapper only at that moment.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.PeyvandApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRepositoryFactory implements Factory<CardRepository> {
    private final Provider<BankDao> bankDao;
    private final Provider<UserDao> userDao;
    private final Provider<PeyvandApi> peyvandApi;
    private final Provider<ErrorMapper> errorHandler;

    public CardRepositoryFactory(Provider<BankDao> bankDao, Provider<UserDao> userDao, Provider<PeyvandApi> peyvandApi, Provider<ErrorMapper> errorHandler) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.peyvandApi = peyvandApi;
        this.errorHandler = errorHandler;
    }

    public static CardRepositoryFactory create(Provider<BankDao> bankDao, Provider<UserDao> userDao, Provider<PeyvandApi> peyvandApi, Provider<ErrorMapper> errorHandler) {
        return new CardRepositoryFactory(bankDao, userDao, peyvandApi, errorHandler);
    }

    /**
     * Resolves the providers left to right and passes them in the CardRepository constructor's
     * order. Despite their names, the bankDao and userDao parameters hold providers, not DAOs.
     */
    public static CardRepository provideInstance(Provider<BankDao> bankDao, Provider<UserDao> userDao, Provider<PeyvandApi> peyvandApi, Provider<ErrorMapper> errorHandler) {
        return new CardRepository(bankDao.get(), userDao.get(), peyvandApi.get(), errorHandler.get());
    }

    @Override
    public CardRepository get() {
        // Nothing is kept between calls, so two get() calls give two repositories, which may still
        // share dependencies if the providers return shared instances.
        return provideInstance(bankDao, userDao, peyvandApi, errorHandler);
    }
}
