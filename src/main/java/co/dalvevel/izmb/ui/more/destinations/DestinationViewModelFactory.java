package co.dalvevel.izmb.ui.more.destinations;

import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DestinationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new view model and takes both repositories from their providers at that
 * moment.
 */
public final class DestinationViewModelFactory implements Factory<DestinationViewModel> {
    private final Provider<ClubRepository> localRepoProvider;

    private final Provider<DestinationRepository> remoteRepoProvider;

    public DestinationViewModelFactory(Provider<ClubRepository> localRepoProvider, Provider<DestinationRepository> remoteRepoProvider) {
        this.localRepoProvider = localRepoProvider;
        this.remoteRepoProvider = remoteRepoProvider;
    }

    public static DestinationViewModelFactory create(Provider<ClubRepository> localRepoProvider, Provider<DestinationRepository> remoteRepoProvider) {
        return new DestinationViewModelFactory(localRepoProvider, remoteRepoProvider);
    }

    /**
     * Static form used by get(). Each provider is read once per call.
     */
    public static DestinationViewModel newInstance(Provider<ClubRepository> localRepoProvider, Provider<DestinationRepository> remoteRepoProvider) {
        return new DestinationViewModel(localRepoProvider.get(), remoteRepoProvider.get());
    }

    @Override
    public DestinationViewModel get() {
        return newInstance(this.localRepoProvider, this.remoteRepoProvider);
    }
}
