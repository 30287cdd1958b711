/*
 * Builds ChequeViewModel instances for Dagger from two providers. get resolves both providers on
 * every call and constructs a new view model each time, so nothing is cached here. create and
 * newInstance are static shortcuts that build the factory or a single view model from the same
 * providers.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.OtcRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChequeViewModelFactory implements Factory<ChequeViewModel> {
    private final Provider<OtcRepository> otcRepositoryProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;

    public ChequeViewModelFactory(Provider<OtcRepository> otcRepositoryProvider, Provider<ClubRepository> clubRepositoryProvider) {
        this.otcRepositoryProvider = otcRepositoryProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
    }

    @Override
    public ChequeViewModel get() {
        return newInstance(otcRepositoryProvider, clubRepositoryProvider);
    }

    public static ChequeViewModelFactory create(Provider<OtcRepository> otcRepositoryProvider, Provider<ClubRepository> clubRepositoryProvider) {
        return new ChequeViewModelFactory(otcRepositoryProvider, clubRepositoryProvider);
    }

    /**
     * Calls get on each provider now, at construction time, and the view model keeps the resolved
     * repositories.
     */
    public static ChequeViewModel newInstance(Provider<OtcRepository> otcRepositoryProvider, Provider<ClubRepository> clubRepositoryProvider) {
        return new ChequeViewModel(otcRepositoryProvider.get(), clubRepositoryProvider.get());
    }
}
