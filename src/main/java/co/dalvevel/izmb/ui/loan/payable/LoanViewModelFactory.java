package co.dalvevel.izmb.ui.loan.payable;

import co.dalvevel.izmb.repository.LoanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanViewModelFactory implements Factory<LoanReadyToPayViewModel> {
    private final Provider<LoanService> repositoryProvider;

    public LoanViewModelFactory(Provider<LoanService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoanViewModelFactory create(
            Provider<LoanService> repositoryProvider) {
        return new LoanViewModelFactory(repositoryProvider);
    }

    public static LoanReadyToPayViewModel newInstance(Provider<LoanService> repositoryProvider) {
        return new LoanReadyToPayViewModel(repositoryProvider.get());
    }

    @Override
    public LoanReadyToPayViewModel get() {
        return newInstance(repositoryProvider);
    }
}
