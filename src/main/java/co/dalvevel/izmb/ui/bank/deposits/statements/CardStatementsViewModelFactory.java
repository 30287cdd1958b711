/*
 * A Dagger Factory that builds a CardStatementsViewModel, taking its BankCardRepository from the
 * given Provider.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import co.dalvevel.izmb.repository.BankCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardStatementsViewModelFactory implements Factory<CardStatementsViewModel> {
    private final Provider<BankCardRepository> repositoryProvider;

    public CardStatementsViewModelFactory(Provider<BankCardRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CardStatementsViewModelFactory create(Provider<BankCardRepository> repositoryProvider) {
        return new CardStatementsViewModelFactory(repositoryProvider);
    }

    /**
     * Calls Provider.get on each use, so every get produces a new ViewModel with whatever
     * repository the provider returns at that moment.
     */
    public static CardStatementsViewModel newInstance(Provider<BankCardRepository> repositoryProvider) {
        return new CardStatementsViewModel(repositoryProvider.get());
    }

    @Override
    public CardStatementsViewModel get() {
        return newInstance(repositoryProvider);
    }
}
