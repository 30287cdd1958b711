package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.PeyvandApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Produces CardRepository from the bank DAO, user DAO, card API and error-mapper holders.
 */
public final class CardRepositoryFactory implements c<CardRepository> {
    private final a<BankDao> bankDao;
    private final a<UserDao> userDao;
    private final a<PeyvandApi> cardApi;
    private final a<ErrorMapper> errorHandler;

    public CardRepositoryFactory(a<BankDao> bankDao, a<UserDao> userDao, a<PeyvandApi> cardApi, a<ErrorMapper> errorHandler) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.cardApi = cardApi;
        this.errorHandler = errorHandler;
    }

    public static CardRepositoryFactory create(a<BankDao> bankDao, a<UserDao> userDao, a<PeyvandApi> cardApi, a<ErrorMapper> errorHandler) {
        return new CardRepositoryFactory(bankDao, userDao, cardApi, errorHandler);
    }

    /**
     * Builds a new CardRepository per call. Every holder is read once and passed in constructor
     * order.
     */
    public static CardRepository provideInstance(a<BankDao> bankDao, a<UserDao> userDao, a<PeyvandApi> cardApi, a<ErrorMapper> errorHandler) {
        return new CardRepository(bankDao.get(), userDao.get(), cardApi.get(), errorHandler.get());
    }

    @Override
    public CardRepository get() {
        return provideInstance(bankDao, userDao, cardApi, errorHandler);
    }
}
