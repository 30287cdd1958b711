/*
 * Factory that builds ScannerViewModel instances from a ClubRepository provider. create() wraps
 * the provider, and every get() call goes through newInstance(), which asks the provider for a
 * repository and constructs a new view model.
 */
package co.dalvevel.izmb.ui.scanner;

import co.dalvevel.izmb.repository.ClubRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerViewModel_Factory implements Factory<ScannerViewModel> {
    private final Provider<ClubRepository> provider;

    public ScannerViewModel_Factory(Provider<ClubRepository> provider) {
        this.provider = provider;
    }

    public static ScannerViewModel_Factory create(Provider<ClubRepository> provider) {
        return new ScannerViewModel_Factory(provider);
    }

    /**
     * The provider is queried when a view model is built, not when the factory is created.
     */
    public static ScannerViewModel newInstance(Provider<ClubRepository> provider) {
        return new ScannerViewModel(provider.get());
    }

    @Override
    public ScannerViewModel get() {
        return newInstance(provider);
    }
}
