package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.KycDataValidationService;
import co.dalvevel.izmb.service2.KycProcessService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new KycService on each get(), resolving its dependencies at that moment rather than at
 * construction.
 */
public final class KycServiceFactory implements Factory<KycService> {
    private final Provider<KycDataValidationService> api;

    private final Provider<ErrorMapper> errorMapper;

    private final Provider<KycProcessService> kycApi;

    private final Provider<UserDao> userStore;

    public KycServiceFactory(Provider<KycDataValidationService> api, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycApi, Provider<UserDao> userStore) {
        this.api = api;
        this.errorMapper = errorMapper;
        this.kycApi = kycApi;
        this.userStore = userStore;
    }

    public static KycServiceFactory create(Provider<KycDataValidationService> api, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycApi, Provider<UserDao> userStore) {
        return new KycServiceFactory(api, errorMapper, kycApi, userStore);
    }

    /**
     * The order must match the KycService constructor: validation service, ErrorMapper, process
     * service, UserDao.
     */
    public static KycService newInstance(Provider<KycDataValidationService> api, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycApi, Provider<UserDao> userStore) {
        return new KycService(api.get(), errorMapper.get(), kycApi.get(), userStore.get());
    }

    @Override
    public KycService get() {
        return newInstance(api, errorMapper, kycApi, userStore);
    }
}
