package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.service2.DepositService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Builds a new TurnoverReportRepository on every get(), taking values from repositoryProvider and
 * errorHandlerProvider at that moment.
 */
public final class TurnoverReportRepositoryFactory implements c<TurnoverReportRepository> {
    /**
     * Despite its name, repositoryProvider supplies the DepositService, not a repository.
     */
    private final a<DepositService> repositoryProvider;
    private final a<ErrorMapper> errorHandlerProvider;

    public TurnoverReportRepositoryFactory(a<DepositService> repositoryProvider,
                                              a<ErrorMapper> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public TurnoverReportRepository get() {
        return newInstance(repositoryProvider, errorHandlerProvider);
    }

    public static TurnoverReportRepositoryFactory create(
            a<DepositService> repositoryProvider,
            a<ErrorMapper> errorHandlerProvider) {
        return new TurnoverReportRepositoryFactory(repositoryProvider, errorHandlerProvider);
    }

    public static TurnoverReportRepository newInstance(
            a<DepositService> repositoryProvider,
            a<ErrorMapper> errorHandlerProvider) {
        return new TurnoverReportRepository(
                repositoryProvider.get(), errorHandlerProvider.get()
        );
    }
}
