package co.dalvevel.izmb.ui.loan.detail;

import co.dalvevel.izmb.repository.LoanService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LoanDetailViewModel, taking the service from the provider every time.
 */
public final class LoanDetailViewModelFactory implements Factory<LoanDetailViewModel> {

    private final Provider<LoanService> apiProvider;

    public LoanDetailViewModelFactory(Provider<LoanService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static LoanDetailViewModelFactory create(Provider<LoanService> apiProvider) {
        return new LoanDetailViewModelFactory(apiProvider);
    }

    public static LoanDetailViewModel newInstance(Provider<LoanService> apiProvider) {
        return new LoanDetailViewModel(apiProvider.get());
    }

    @Override
    public LoanDetailViewModel get() {
        return newInstance(apiProvider);
    }

}
