/*
 * Dagger Factory that builds a ChequeBooksViewModel from the ChequeRepository given by a Provider;
 * get and provideInstance both create a new instance on every call, and create only wraps the
 * provider.
 */
package co.dalvevel.izmb.ui.cheque.books;

import co.dalvevel.izmb.repository.ChequeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChequeBooksViewModelFactory implements Factory<ChequeBooksViewModel> {
    private final Provider<ChequeRepository> repositoryProvider;

    public ChequeBooksViewModelFactory(Provider<ChequeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChequeBooksViewModelFactory create(Provider<ChequeRepository> repositoryProvider) {
        return new ChequeBooksViewModelFactory(repositoryProvider);
    }

    /**
     * The provider is queried each time, so the repository is resolved anew for every ViewModel
     * built.
     */
    public static ChequeBooksViewModel provideInstance(Provider<ChequeRepository> repositoryProvider) {
        return new ChequeBooksViewModel(repositoryProvider.get());
    }

    @Override
    public ChequeBooksViewModel get() {
        return provideInstance(repositoryProvider);
    }
}
