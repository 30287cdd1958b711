package co.dalvevel.izmb.ui.charge.giftcard;

import co.dalvevel.izmb.repository.GiftCardService;

import i.b.c;

import k.a.a;

/**
 * Builds GiftCardViewModel from repositoryProvider. Every get() creates a new view model and asks
 * the provider for the service again.
 */
public final class GiftCardViewModelFactory implements c<GiftCardViewModel> {
    private final a<GiftCardService> repositoryProvider;

    public GiftCardViewModelFactory(a<GiftCardService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
    public static GiftCardViewModelFactory create(a<GiftCardService> repositoryProvider) {
        return new GiftCardViewModelFactory(repositoryProvider);
    }
    public static GiftCardViewModel newInstance(a<GiftCardService> repository) {
        return new GiftCardViewModel(repository.get());
    }

    @Override
    public GiftCardViewModel get() {
        return newInstance(this.repositoryProvider);
    }
}
