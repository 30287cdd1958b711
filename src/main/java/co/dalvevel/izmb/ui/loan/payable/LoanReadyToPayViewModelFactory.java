package co.dalvevel.izmb.ui.loan.payable;

import co.dalvevel.izmb.repository.LoanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanReadyToPayViewModelFactory implements Factory<LoanReadyToPayViewModel> {
    private final Provider<LoanService> repositoryProvider;

    public LoanReadyToPayViewModelFactory(Provider<LoanService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoanReadyToPayViewModelFactory create(
            Provider<LoanService> repositoryProvider) {
        return new LoanReadyToPayViewModelFactory(repositoryProvider);
    }

    public static LoanReadyToPayViewModel newInstance(Provider<LoanService> repositoryProvider) {
        return new LoanReadyToPayViewModel(repositoryProvider.get());
    }

    @Override
    public LoanReadyToPayViewModel get() {
        return newInstance(repositoryProvider);
    }
}
