/*
 * Dagger factory that builds a new GiftCardViewModel on each get call, reading the repository from
 * the provider at that moment. create wraps a provider in a factory, and newInstance does the
 * build for a given provider.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import co.dalvevel.izmb.repository.GiftCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardViewModelFactory implements Factory<GiftCardViewModel> {
    private final Provider<GiftCardRepository> repositoryProvider;

    public GiftCardViewModelFactory(Provider<GiftCardRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
    public static GiftCardViewModelFactory create(Provider<GiftCardRepository> repositoryProvider) {
        return new GiftCardViewModelFactory(repositoryProvider);
    }
    public static GiftCardViewModel newInstance(Provider<GiftCardRepository> repository) {
        return new GiftCardViewModel(repository.get());
    }

    @Override
    public GiftCardViewModel get() {
        return newInstance(this.repositoryProvider);
    }
}
