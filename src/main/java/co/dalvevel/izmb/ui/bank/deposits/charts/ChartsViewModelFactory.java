/*
 * Builds ChartsViewModel for the dependency injection graph from a provider of
 * TurnoverReportRepository. Each call to get asks the provider for a repository and returns a new
 * view model.
 */
package co.dalvevel.izmb.ui.bank.deposits.charts;

import co.dalvevel.izmb.repository.TurnoverReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartsViewModelFactory implements Factory<ChartsViewModel> {

    private final Provider<TurnoverReportRepository> provider;

    public ChartsViewModelFactory(Provider<TurnoverReportRepository> provider) {
        this.provider = provider;
    }

    public static ChartsViewModelFactory create(Provider<TurnoverReportRepository> provider) {
        return new ChartsViewModelFactory(provider);
    }

    /**
     * The static form that get delegates to. It builds a new view model from a single provider.get
     * call.
     */
    public static ChartsViewModel provideViewModel(Provider<TurnoverReportRepository> provider) {
        return new ChartsViewModel(provider.get());
    }

    @Override
    public ChartsViewModel get() {
        return provideViewModel(provider);
    }
}
