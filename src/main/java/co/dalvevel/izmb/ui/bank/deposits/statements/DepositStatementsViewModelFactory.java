package co.dalvevel.izmb.ui.bank.deposits.statements;

import co.dalvevel.izmb.repository.DepositService;

import i.b.c;

import k.a.a;

public final class DepositStatementsViewModelFactory implements c<DepositStatementsViewModel> {
    private final a<DepositService> repositoryProvider;

    public DepositStatementsViewModelFactory(a<DepositService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DepositStatementsViewModelFactory create(a<DepositService> repositoryProvider) {
        return new DepositStatementsViewModelFactory(repositoryProvider);
    }

    /**
     * Asks repositoryProvider for a repository on each call. get() builds a new view model every
     * time instead of caching one.
     */
    public static DepositStatementsViewModel newInstance(a<DepositService> repositoryProvider) {
        return new DepositStatementsViewModel(repositoryProvider.get());
    }

    @Override
    public DepositStatementsViewModel get() {
        return newInstance(repositoryProvider);
    }
}
