package co.dalvevel.izmb.ui.loan.pay;

import co.dalvevel.izmb.repository.LoanService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoanPayViewModel from a LoanService provider.
 */
public final class LoanPayViewModelFactory implements Factory<LoanPayViewModel> {
    private final Provider<LoanService> provider;

    public LoanPayViewModelFactory(Provider<LoanService> provider) {
        this.provider = provider;
    }

    public static LoanPayViewModelFactory create(Provider<LoanService> provider) {
        return new LoanPayViewModelFactory(provider);
    }

    /**
     * Calls provider.get() on every call, so each instance wraps whatever service the provider
     * hands out at that moment.
     */
    public static LoanPayViewModel newInstance(Provider<LoanService> provider) {
        return new LoanPayViewModel(provider.get());
    }

    @Override
    public LoanPayViewModel get() {
        return newInstance(provider);
    }
}
