/*
 * Supplies LoanPayViewModel instances for dependency injection: get() builds a new view model on
 * each call, passing it the LoanRepository taken from the held provider.
 */
package co.dalvevel.izmb.ui.loan.pay;

import co.dalvevel.izmb.repository.LoanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoanPayViewModel from a LoanRepository provider.
 */
public final class LoanPayViewModelFactory implements Factory<LoanPayViewModel> {
    private final Provider<LoanRepository> provider;

    public LoanPayViewModelFactory(Provider<LoanRepository> provider) {
        this.provider = provider;
    }

    public static LoanPayViewModelFactory create(Provider<LoanRepository> provider) {
        return new LoanPayViewModelFactory(provider);
    }

    /**
     * Calls provider.get() on every invocation, so each view model receives whatever repository
     * the provider returns at that moment.
     */
    public static LoanPayViewModel newInstance(Provider<LoanRepository> provider) {
        return new LoanPayViewModel(provider.get());
    }

    @Override
    public LoanPayViewModel get() {
        return newInstance(provider);
    }
}
