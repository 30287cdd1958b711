package co.dalvevel.izmb.ui.loan.pay;

import co.dalvevel.izmb.repository.LoanService;

import i.b.c;

import k.a.a;

/**
 * Builds a LoanPayViewModel from a LoanService provider.
 */
public final class LoanPayViewModelFactory implements c<LoanPayViewModel> {
    private final a<LoanService> provider;

    public LoanPayViewModelFactory(a<LoanService> provider) {
        this.provider = provider;
    }

    public static LoanPayViewModelFactory create(a<LoanService> provider) {
        return new LoanPayViewModelFactory(provider);
    }

    /**
     * Calls provider.get() on every call, so each instance wraps whatever service the provider
     * hands out at that moment.
     */
    public static LoanPayViewModel newInstance(a<LoanService> provider) {
        return new LoanPayViewModel(provider.get());
    }

    @Override
    public LoanPayViewModel get() {
        return newInstance(provider);
    }
}
