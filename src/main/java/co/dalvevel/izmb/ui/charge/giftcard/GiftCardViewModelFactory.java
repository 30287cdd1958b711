package co.dalvevel.izmb.ui.charge.giftcard;

import co.dalvevel.izmb.repository.GiftCardService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GiftCardViewModel from repositoryProvider. Every get() creates a new view model and asks
 * the provider for the service again.
 */
public final class GiftCardViewModelFactory implements Factory<GiftCardViewModel> {
    private final Provider<GiftCardService> repositoryProvider;

    public GiftCardViewModelFactory(Provider<GiftCardService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
    public static GiftCardViewModelFactory create(Provider<GiftCardService> repositoryProvider) {
        return new GiftCardViewModelFactory(repositoryProvider);
    }
    public static GiftCardViewModel newInstance(Provider<GiftCardService> repository) {
        return new GiftCardViewModel(repository.get());
    }

    @Override
    public GiftCardViewModel get() {
        return newInstance(this.repositoryProvider);
    }
}
