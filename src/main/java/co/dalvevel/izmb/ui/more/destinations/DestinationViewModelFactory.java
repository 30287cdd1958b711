package co.dalvevel.izmb.ui.more.destinations;

import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DestinationRepository;

import i.b.c;

import k.a.a;

/**
 * Each get() builds a new view model and takes both repositories from their providers at that
 * moment.
 */
public final class DestinationViewModelFactory implements c<DestinationViewModel> {
    private final a<ClubRepository> localRepoProvider;

    private final a<DestinationRepository> remoteRepoProvider;

    public DestinationViewModelFactory(a<ClubRepository> localRepoProvider, a<DestinationRepository> remoteRepoProvider) {
        this.localRepoProvider = localRepoProvider;
        this.remoteRepoProvider = remoteRepoProvider;
    }

    public static DestinationViewModelFactory create(a<ClubRepository> localRepoProvider, a<DestinationRepository> remoteRepoProvider) {
        return new DestinationViewModelFactory(localRepoProvider, remoteRepoProvider);
    }

    /**
     * Static form used by get(). Each provider is read once per call.
     */
    public static DestinationViewModel newInstance(a<ClubRepository> localRepoProvider, a<DestinationRepository> remoteRepoProvider) {
        return new DestinationViewModel(localRepoProvider.get(), remoteRepoProvider.get());
    }

    @Override
    public DestinationViewModel get() {
        return newInstance(this.localRepoProvider, this.remoteRepoProvider);
    }
}
