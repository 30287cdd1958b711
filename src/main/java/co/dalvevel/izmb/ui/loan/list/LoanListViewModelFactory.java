/*
 * Supplies LoanListViewModel instances for dependency injection: get() builds a new view model on
 * each call, passing it the LoanRepository taken from the held provider.
 */
package co.dalvevel.izmb.ui.loan.list;

import co.dalvevel.izmb.repository.LoanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoanListViewModel from a LoanRepository provider.
 */
public final class LoanListViewModelFactory implements Factory<LoanListViewModel> {
    private final Provider<LoanRepository> provider;

    public LoanListViewModelFactory(Provider<LoanRepository> provider) {
        this.provider = provider;
    }

    public static LoanListViewModelFactory create(Provider<LoanRepository> provider) {
        return new LoanListViewModelFactory(provider);
    }

    /**
     * Calls provider.get() on every invocation, so each view model receives whatever repository
     * the provider returns at that moment.
     */
    public static LoanListViewModel newInstance(Provider<LoanRepository> provider) {
        return new LoanListViewModel(provider.get());
    }

    @Override
    public LoanListViewModel get() {
        return newInstance(provider);
    }
}
