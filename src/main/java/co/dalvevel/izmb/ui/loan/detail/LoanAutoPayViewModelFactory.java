/*
 * Dagger factory that builds a LoanAutoPayViewModel from a provider of LoanRepository.
 */
package co.dalvevel.izmb.ui.loan.detail;

import co.dalvevel.izmb.repository.LoanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanAutoPayViewModelFactory implements Factory<LoanAutoPayViewModel> {

    private final Provider<LoanRepository> apiProvider;

    public LoanAutoPayViewModelFactory(Provider<LoanRepository> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static LoanAutoPayViewModelFactory create(Provider<LoanRepository> apiProvider) {
        return new LoanAutoPayViewModelFactory(apiProvider);
    }

    /**
     * Pulls a repository from the provider on each call, so every call yields a new view model
     * holding whatever the provider returns at that moment.
     */
    public static LoanAutoPayViewModel newInstance(Provider<LoanRepository> apiProvider) {
        return new LoanAutoPayViewModel(apiProvider.get());
    }

    /**
     * Nothing is cached: calling get twice makes two separate view models.
     */
    @Override
    public LoanAutoPayViewModel get() {
        return newInstance(apiProvider);
    }

}
