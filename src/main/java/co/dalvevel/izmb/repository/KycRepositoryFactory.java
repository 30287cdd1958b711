/*
 * Dagger factory that supplies KycRepository. The constructor or create stores four providers, and
 * get() passes them unchanged to newInstance. newInstance reads each provider once and calls the
 * KycRepository constructor. Field order follows that constructor, so ErrorMapper comes second
 * here, whereas the internet package factory takes it last.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.KycDataValidationService;
import co.dalvevel.izmb.service2.KycProcessService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new KycRepository on each get(), resolving its dependencies at that moment rather than at
 * construction.
 */
public final class KycRepositoryFactory implements Factory<KycRepository> {
    /**
     * These are stored as providers rather than values, so nothing is resolved until get(). A null
     * provider only fails there, with a NullPointerException from newInstance.
     */
    private final Provider<KycDataValidationService> kycDataValidationService;

    private final Provider<ErrorMapper> errorMapper;

    private final Provider<KycProcessService> kycProcessService;

    private final Provider<UserDao> userDao;

    public KycRepositoryFactory(Provider<KycDataValidationService> kycDataValidationService, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycProcessService, Provider<UserDao> userDao) {
        this.kycDataValidationService = kycDataValidationService;
        this.errorMapper = errorMapper;
        this.kycProcessService = kycProcessService;
        this.userDao = userDao;
    }

    /**
     * This only wraps the constructor and reads no provider.
     */
    public static KycRepositoryFactory create(Provider<KycDataValidationService> kycDataValidationService, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycProcessService, Provider<UserDao> userDao) {
        return new KycRepositoryFactory(kycDataValidationService, errorMapper, kycProcessService, userDao);
    }

    /**
     * The order must match the KycRepository constructor: validation service, ErrorMapper, process
     * service, UserDao.
     */
    public static KycRepository newInstance(Provider<KycDataValidationService> kycDataValidationService, Provider<ErrorMapper> errorMapper, Provider<KycProcessService> kycProcessService, Provider<UserDao> userDao) {
        return new KycRepository(kycDataValidationService.get(), errorMapper.get(), kycProcessService.get(), userDao.get());
    }

    @Override
    public KycRepository get() {
        // The providers themselves are passed, not their values, and newInstance does the reading.
        return newInstance(kycDataValidationService, errorMapper, kycProcessService, userDao);
    }
}
