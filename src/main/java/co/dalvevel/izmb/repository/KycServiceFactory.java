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
    private final Provider<KycDataValidationService> kycDataValidationService;

    private final Provider<ErrorMapper> errorMapper;

    private final Provider<KycProcessService> kycProcessService;

    private final Provider<UserDao> userDao;

    public KycServiceFactory(Provider<KycDataValidationService> kycDataValidationService, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycProcessService, Provider<UserDao> userDao) {
        this.kycDataValidationService = kycDataValidationService;
        this.errorMapper = errorMapper;
        this.kycProcessService = kycProcessService;
        this.userDao = userDao;
    }

    public static KycServiceFactory create(Provider<KycDataValidationService> kycDataValidationService, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycProcessService, Provider<UserDao> userDao) {
        return new KycServiceFactory(kycDataValidationService, errorMapper, kycProcessService, userDao);
    }

    /**
     * The order must match the KycService constructor: validation service, ErrorMapper, process
     * service, UserDao.
     */
    public static KycService newInstance(Provider<KycDataValidationService> kycDataValidationService, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycProcessService, Provider<UserDao> userDao) {
        return new KycService(kycDataValidationService.get(), errorMapper.get(), kycProcessService.get(), userDao.get());
    }

    @Override
    public KycService get() {
        return newInstance(kycDataValidationService, errorMapper, kycProcessService, userDao);
    }
}
