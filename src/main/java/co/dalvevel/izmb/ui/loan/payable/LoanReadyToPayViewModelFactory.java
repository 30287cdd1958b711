/*
 * Builds LoanReadyToPayViewModel for Dagger. Unlike the other factories here, newInstance takes
 * the provider rather than a repository and resolves it itself, so get just forwards the provider.
 */
package co.dalvevel.izmb.ui.loan.payable;

import co.dalvevel.izmb.repository.LoanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanReadyToPayViewModelFactory implements Factory<LoanReadyToPayViewModel> {
    private final Provider<LoanRepository> repositoryProvider;

    public LoanReadyToPayViewModelFactory(Provider<LoanRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoanReadyToPayViewModelFactory create(
            Provider<LoanRepository> repositoryProvider) {
        return new LoanReadyToPayViewModelFactory(repositoryProvider);
    }

    public static LoanReadyToPayViewModel newInstance(Provider<LoanRepository> repositoryProvider) {
        // The provider is resolved once for each view model built, at construction.
        return new LoanReadyToPayViewModel(repositoryProvider.get());
    }

    @Override
    public LoanReadyToPayViewModel get() {
        return newInstance(repositoryProvider);
    }
}
