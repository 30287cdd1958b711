/*
 * Dagger-style factory for TopupViewModel. Every get() builds a new instance from the repository
 * the provider supplies at that moment, and each new instance starts its own options load in its
 * constructor.
 */
package co.dalvevel.izmb.ui.charge.topup;

import co.dalvevel.izmb.repository.TopupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopupViewModelFactory implements Factory<TopupViewModel> {
    private final Provider<TopupRepository> provider;

    public TopupViewModelFactory(Provider<TopupRepository> provider) {
        this.provider = provider;
    }

    public static TopupViewModelFactory create(Provider<TopupRepository> provider) {
        return new TopupViewModelFactory(provider);
    }

    public static TopupViewModel newInstance(Provider<TopupRepository> provider) {
        return new TopupViewModel(provider.get());
    }

    @Override
    public TopupViewModel get() {
        return newInstance(provider);
    }
}
