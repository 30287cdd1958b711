package co.dalvevel.izmb.ui.bank.deposits.statements;

import co.dalvevel.izmb.repository.CardRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardStatementsViewModelFactory implements Factory<CardStatementsViewModel> {
    private final Provider<CardRepository2> repositoryProvider;

    public CardStatementsViewModelFactory(Provider<CardRepository2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CardStatementsViewModelFactory create(Provider<CardRepository2> repositoryProvider) {
        return new CardStatementsViewModelFactory(repositoryProvider);
    }

    /**
     * Asks repositoryProvider for a repository on each call. get() builds a new view model every
     * time instead of caching one.
     */
    public static CardStatementsViewModel newInstance(Provider<CardRepository2> repositoryProvider) {
        return new CardStatementsViewModel(repositoryProvider.get());
    }

    @Override
    public CardStatementsViewModel get() {
        return newInstance(repositoryProvider);
    }
}
