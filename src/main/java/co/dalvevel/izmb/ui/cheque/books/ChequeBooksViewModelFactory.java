package co.dalvevel.izmb.ui.cheque.books;

import co.dalvevel.izmb.repository.ChequeService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get builds a new ChequeBooksViewModel from whatever the provider returns
 * at that call, and nothing is cached here.
 */
public final class ChequeBooksViewModelFactory implements Factory<ChequeBooksViewModel> {
    private final Provider<ChequeService> repositoryProvider;

    public ChequeBooksViewModelFactory(Provider<ChequeService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChequeBooksViewModelFactory create(Provider<ChequeService> repositoryProvider) {
        return new ChequeBooksViewModelFactory(repositoryProvider);
    }

    public static ChequeBooksViewModel provideInstance(Provider<ChequeService> repositoryProvider) {
        return new ChequeBooksViewModel(repositoryProvider.get());
    }

    @Override
    public ChequeBooksViewModel get() {
        return provideInstance(repositoryProvider);
    }
}
