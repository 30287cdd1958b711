/*
 * Dagger factory for TurnoverReportRepository, following the same pattern as OtcRepositoryFactory
 * but with two providers instead of five. create wraps the constructor, and get() defers to the
 * static newInstance, which other code can also call directly with the two providers.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.service2.DepositService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TurnoverReportRepository on every get(), taking values from depositServiceProvider and
 * errorHandlerProvider at that moment.
 */
public final class TurnoverReportRepositoryFactory implements Factory<TurnoverReportRepository> {
    private final Provider<DepositService> depositServiceProvider;
    private final Provider<ErrorMapper> errorHandlerProvider;

    public TurnoverReportRepositoryFactory(Provider<DepositService> depositServiceProvider,
                                              Provider<ErrorMapper> errorHandlerProvider) {
        this.depositServiceProvider = depositServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public TurnoverReportRepository get() {
        return newInstance(depositServiceProvider, errorHandlerProvider);
    }

    public static TurnoverReportRepositoryFactory create(
            Provider<DepositService> depositServiceProvider,
            Provider<ErrorMapper> errorHandlerProvider) {
        return new TurnoverReportRepositoryFactory(depositServiceProvider, errorHandlerProvider);
    }

    public static TurnoverReportRepository newInstance(
            Provider<DepositService> depositServiceProvider,
            Provider<ErrorMapper> errorHandlerProvider) {
        // depositServiceProvider is read before errorHandlerProvider, matching the constructor's
        // parameter order.
        return new TurnoverReportRepository(
                depositServiceProvider.get(), errorHandlerProvider.get()
        );
    }
}
