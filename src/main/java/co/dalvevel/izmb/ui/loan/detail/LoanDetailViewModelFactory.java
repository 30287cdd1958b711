/*
 * Dagger factory that creates a LoanDetailViewModel from a provider of LoanRepository.
 */
package co.dalvevel.izmb.ui.loan.detail;

import co.dalvevel.izmb.repository.LoanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanDetailViewModelFactory implements Factory<LoanDetailViewModel> {

    private final Provider<LoanRepository> apiProvider;

    public LoanDetailViewModelFactory(Provider<LoanRepository> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static LoanDetailViewModelFactory create(Provider<LoanRepository> apiProvider) {
        return new LoanDetailViewModelFactory(apiProvider);
    }

    /**
     * Calls the provider every time, so each view model gets its repository at creation.
     */
    public static LoanDetailViewModel newInstance(Provider<LoanRepository> apiProvider) {
        return new LoanDetailViewModel(apiProvider.get());
    }

    /**
     * Does not cache: each get() returns a new LoanDetailViewModel.
     */
    @Override
    public LoanDetailViewModel get() {
        return newInstance(apiProvider);
    }

}
