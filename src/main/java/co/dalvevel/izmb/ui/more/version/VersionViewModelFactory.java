/*
 * Dagger factory that builds a VersionViewModel and takes a VersionRepository from the provider
 * each time get is called. The static create and newInstance methods are entry points for
 * injection code.
 */
package co.dalvevel.izmb.ui.more.version;

import co.dalvevel.izmb.repository.VersionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionViewModelFactory implements Factory<VersionViewModel> {
    private final Provider<VersionRepository> versionRepositoryProvider;

    public VersionViewModelFactory(Provider<VersionRepository> versionRepositoryProvider) {
        this.versionRepositoryProvider = versionRepositoryProvider;
    }

    public static VersionViewModelFactory create(Provider<VersionRepository> versionRepositoryProvider) {
        return new VersionViewModelFactory(versionRepositoryProvider);
    }

    /**
     * Calls get on the provider at construction time, so whether the repository is shared depends
     * on how the provider is scoped.
     */
    public static VersionViewModel newInstance(Provider<VersionRepository> versionRepositoryProvider) {
        return new VersionViewModel(versionRepositoryProvider.get());
    }

    @Override
    public VersionViewModel get() {
        return newInstance(versionRepositoryProvider);
    }
}
