package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.KycDataValidationService;
import co.dalvevel.izmb.service2.KycProcessService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Builds a new KycService on each get(), resolving its dependencies at that moment rather than at
 * construction.
 */
public final class KycServiceFactory implements c<KycService> {
    private final a<KycDataValidationService> api;

    private final a<ErrorMapper> errorMapper;

    private final a<KycProcessService> kycApi;

    private final a<UserDao> userStore;

    public KycServiceFactory(a<KycDataValidationService> api, a<ErrorMapper> errorMapper, a<KycProcessService> kycApi, a<UserDao> userStore) {
        this.api = api;
        this.errorMapper = errorMapper;
        this.kycApi = kycApi;
        this.userStore = userStore;
    }

    public static KycServiceFactory create(a<KycDataValidationService> api, a<ErrorMapper> errorMapper, a<KycProcessService> kycApi, a<UserDao> userStore) {
        return new KycServiceFactory(api, errorMapper, kycApi, userStore);
    }

    /**
     * The order must match the KycService constructor: validation service, ErrorMapper, process
     * service, UserDao.
     */
    public static KycService newInstance(a<KycDataValidationService> api, a<ErrorMapper> errorMapper, a<KycProcessService> kycApi, a<UserDao> userStore) {
        return new KycService(api.get(), errorMapper.get(), kycApi.get(), userStore.get());
    }

    @Override
    public KycService get() {
        return newInstance(api, errorMapper, kycApi, userStore);
    }
}
