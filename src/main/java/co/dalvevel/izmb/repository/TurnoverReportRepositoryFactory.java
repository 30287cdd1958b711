package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.service2.DepositService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TurnoverReportRepository on every get(), taking values from repositoryProvider and
 * errorHandlerProvider at that moment.
 */
public final class TurnoverReportRepositoryFactory implements Factory<TurnoverReportRepository> {
    /**
     * Despite its name, repositoryProvider supplies the DepositService, not a repository.
     */
    private final Provider<DepositService> repositoryProvider;
    private final Provider<ErrorMapper> errorHandlerProvider;

    public TurnoverReportRepositoryFactory(Provider<DepositService> repositoryProvider,
                                              Provider<ErrorMapper> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public TurnoverReportRepository get() {
        return newInstance(repositoryProvider, errorHandlerProvider);
    }

    public static TurnoverReportRepositoryFactory create(
            Provider<DepositService> repositoryProvider,
            Provider<ErrorMapper> errorHandlerProvider) {
        return new TurnoverReportRepositoryFactory(repositoryProvider, errorHandlerProvider);
    }

    public static TurnoverReportRepository newInstance(
            Provider<DepositService> repositoryProvider,
            Provider<ErrorMapper> errorHandlerProvider) {
        return new TurnoverReportRepository(
                repositoryProvider.get(), errorHandlerProvider.get()
        );
    }
}
