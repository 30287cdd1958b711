/*
 * Builds DestinationViewModel instances for Dagger from providers of the two repositories. get
 * asks each provider for a repository on every call, so the providers' scoping decides whether
 * view models share repositories.
 */
package co.dalvevel.izmb.ui.more.destinations;

import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DestinationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationViewModelFactory implements Factory<DestinationViewModel> {
    private final Provider<ClubRepository> clubRepositoryProvider;

    private final Provider<DestinationRepository> destinationRepositoryProvider;

    public DestinationViewModelFactory(Provider<ClubRepository> clubRepositoryProvider, Provider<DestinationRepository> destinationRepositoryProvider) {
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.destinationRepositoryProvider = destinationRepositoryProvider;
    }

    /**
     * Only wraps the providers; no repository is fetched until get or newInstance runs.
     */
    public static DestinationViewModelFactory create(Provider<ClubRepository> clubRepositoryProvider, Provider<DestinationRepository> destinationRepositoryProvider) {
        return new DestinationViewModelFactory(clubRepositoryProvider, destinationRepositoryProvider);
    }

    public static DestinationViewModel newInstance(Provider<ClubRepository> clubRepositoryProvider, Provider<DestinationRepository> destinationRepositoryProvider) {
        // Calls each provider once per view model, the club repository first, and passes the
        // results in constructor order.
        return new DestinationViewModel(clubRepositoryProvider.get(), destinationRepositoryProvider.get());
    }

    @Override
    public DestinationViewModel get() {
        return newInstance(this.clubRepositoryProvider, this.destinationRepositoryProvider);
    }
}
