package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.MerchantPurchaseService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Produces PurchaseRepository from its purchase API, user DAO and error-mapper holders.
 */
public final class PurchaseRepositoryFactory implements c<PurchaseRepository> {

    private final a<MerchantPurchaseService> purchaseApi;
    private final a<UserDao> userDao;
    private final a<ErrorMapper> errorHandler;


    public PurchaseRepositoryFactory(a<MerchantPurchaseService> purchaseApi, a<UserDao> userDao, a<ErrorMapper> errorHandler) {
        this.purchaseApi = purchaseApi;
        this.userDao = userDao;
        this.errorHandler = errorHandler;
    }

    public static PurchaseRepositoryFactory create(a<MerchantPurchaseService> purchaseApi, a<UserDao> userDao, a<ErrorMapper> errorHandler) {
        return new PurchaseRepositoryFactory(purchaseApi, userDao, errorHandler);
    }

    /**
     * Each call reads the three holders and builds a new PurchaseRepository. Repeated get() calls
     * therefore never return the same instance.
     */
    public static PurchaseRepository provideInstance(a<MerchantPurchaseService> purchaseApi, a<UserDao> userDao, a<ErrorMapper> errorHandler) {
        return new PurchaseRepository(purchaseApi.get(), userDao.get(), errorHandler.get());
    }

    @Override
    public PurchaseRepository get() {
        return provideInstance(purchaseApi, userDao, errorHandler);
    }
}
