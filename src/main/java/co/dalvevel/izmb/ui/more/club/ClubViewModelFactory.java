/*
 * A Dagger Factory that builds a new ClubViewModel on every get and takes the
 * UserProfileRepository from the provider at that moment. create and newInstance are static entry
 * points for the same construction.
 */
package co.dalvevel.izmb.ui.more.club;

import co.dalvevel.izmb.repository.UserProfileRepository;

import javax.inject.Provider;

public final class ClubViewModelFactory implements dagger.internal.Factory<ClubViewModel> {
    private final Provider<UserProfileRepository> provider;

    public ClubViewModelFactory(Provider<UserProfileRepository> provider) {
        this.provider = provider;
    }

    public static ClubViewModelFactory create(Provider<UserProfileRepository> provider) {
        return new ClubViewModelFactory(provider);
    }

    /**
     * Calls provider.get() for each new instance, so whether instances share one repository
     * depends on the provider's scope.
     */
    public static ClubViewModel newInstance(Provider<UserProfileRepository> provider) {
        return new ClubViewModel(provider.get());
    }

    @Override
    public ClubViewModel get() {
        return newInstance(provider);
    }
}
