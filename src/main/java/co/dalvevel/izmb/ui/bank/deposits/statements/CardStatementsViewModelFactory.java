package co.dalvevel.izmb.ui.bank.deposits.statements;

import co.dalvevel.izmb.repository.CardRepository2;

import i.b.c;

import k.a.a;

public final class CardStatementsViewModelFactory implements c<CardStatementsViewModel> {
    private final a<CardRepository2> repositoryProvider;

    public CardStatementsViewModelFactory(a<CardRepository2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CardStatementsViewModelFactory create(a<CardRepository2> repositoryProvider) {
        return new CardStatementsViewModelFactory(repositoryProvider);
    }

    /**
     * Asks repositoryProvider for a repository on each call. get() builds a new view model every
     * time instead of caching one.
     */
    public static CardStatementsViewModel newInstance(a<CardRepository2> repositoryProvider) {
        return new CardStatementsViewModel(repositoryProvider.get());
    }

    @Override
    public CardStatementsViewModel get() {
        return newInstance(repositoryProvider);
    }
}
