/*
 * A Dagger Factory that builds a DepositStatementsViewModel, taking its DepositRepository from the
 * given Provider.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import co.dalvevel.izmb.repository.DepositRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositStatementsViewModelFactory implements Factory<DepositStatementsViewModel> {
    private final Provider<DepositRepository> repositoryProvider;

    public DepositStatementsViewModelFactory(Provider<DepositRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DepositStatementsViewModelFactory create(Provider<DepositRepository> repositoryProvider) {
        return new DepositStatementsViewModelFactory(repositoryProvider);
    }

    /**
     * Calls Provider.get on each use, so every get returns a new ViewModel built with the
     * repository the provider supplies at that moment.
     */
    public static DepositStatementsViewModel newInstance(Provider<DepositRepository> repositoryProvider) {
        return new DepositStatementsViewModel(repositoryProvider.get());
    }

    @Override
    public DepositStatementsViewModel get() {
        return newInstance(repositoryProvider);
    }
}
