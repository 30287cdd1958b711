package co.dalvevel.izmb.ui.loan.list;

import co.dalvevel.izmb.repository.LoanService;

import i.b.c;

import k.a.a;

/**
 * Builds a LoanListViewModel from a LoanService provider.
 */
public final class LoanListViewModelFactory implements c<LoanListViewModel> {
    private final a<LoanService> provider;

    public LoanListViewModelFactory(a<LoanService> provider) {
        this.provider = provider;
    }

    public static LoanListViewModelFactory create(a<LoanService> provider) {
        return new LoanListViewModelFactory(provider);
    }

    /**
     * Calls provider.get() on every call, so each instance wraps whatever service the provider
     * hands out at that moment.
     */
    public static LoanListViewModel newInstance(a<LoanService> provider) {
        return new LoanListViewModel(provider.get());
    }

    @Override
    public LoanListViewModel get() {
        return newInstance(provider);
    }
}
