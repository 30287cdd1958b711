/*
 * Dagger factory that creates a new PurchaseRepository on each get() from providers for
 * MerchantPurchaseService, UserDao and ErrorMapper.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.MerchantPurchaseService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepositoryFactory implements Factory<PurchaseRepository> {

    private final Provider<MerchantPurchaseService> purchaseApi;
    private final Provider<UserDao> userDao;
    private final Provider<ErrorMapper> errorHandler;


    public PurchaseRepositoryFactory(Provider<MerchantPurchaseService> purchaseApi, Provider<UserDao> userDao, Provider<ErrorMapper> errorHandler) {
        this.purchaseApi = purchaseApi;
        this.userDao = userDao;
        this.errorHandler = errorHandler;
    }

    /**
     * Static form of the constructor. It stores the providers without resolving or checking them.
     */
    public static PurchaseRepositoryFactory create(Provider<MerchantPurchaseService> purchaseApi, Provider<UserDao> userDao, Provider<ErrorMapper> errorHandler) {
        return new PurchaseRepositoryFactory(purchaseApi, userDao, errorHandler);
    }

    /**
     * Resolves the three providers left to right and passes them in PurchaseRepository's
     * constructor order: service, user DAO, error mapper. The types are distinct, so a wrong order
     * fails to compile.
     */
    public static PurchaseRepository provideInstance(Provider<MerchantPurchaseService> purchaseApi, Provider<UserDao> userDao, Provider<ErrorMapper> errorHandler) {
        return new PurchaseRepository(purchaseApi.get(), userDao.get(), errorHandler.get());
    }

    @Override
    public PurchaseRepository get() {
        return provideInstance(purchaseApi, userDao, errorHandler);
    }
}
