package co.dalvevel.izmb.ui.more.club;

import co.dalvevel.izmb.repository.UserProfileRepository;

import k.a.a;

/**
 * get() builds a new ClubViewModel on every call; nothing is cached here.
 */
public final class ClubViewModelFactory implements i.b.c<ClubViewModel> {
    private final a<UserProfileRepository> provider;

    public ClubViewModelFactory(a<UserProfileRepository> provider) {
        this.provider = provider;
    }

    public static ClubViewModelFactory create(a<UserProfileRepository> provider) {
        return new ClubViewModelFactory(provider);
    }

    /**
     * The repository is taken from the provider at each creation.
     */
    public static ClubViewModel newInstance(a<UserProfileRepository> provider) {
        return new ClubViewModel(provider.get());
    }

    @Override
    public ClubViewModel get() {
        return newInstance(provider);
    }
}
