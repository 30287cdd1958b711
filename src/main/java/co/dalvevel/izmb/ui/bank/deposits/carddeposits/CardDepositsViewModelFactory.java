/*
 * Builds a CardDepositsViewModel from a repository provider. create wraps the provider in a
 * factory. Each get calls newInstance, which reads the provider once and passes that repository to
 * the constructor, so every get returns a new view model.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import co.dalvevel.izmb.repository.BankCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDepositsViewModelFactory implements Factory<CardDepositsViewModel> {
    private final Provider<BankCardRepository> repositoryProvider;

    public CardDepositsViewModelFactory(Provider<BankCardRepository> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    public static CardDepositsViewModelFactory create(Provider<BankCardRepository> repositoryProvider2) {
        return new CardDepositsViewModelFactory(repositoryProvider2);
    }

    public static CardDepositsViewModel newInstance(Provider<BankCardRepository> repository) {
        return new CardDepositsViewModel(repository.get());
    }

    @Override
    public CardDepositsViewModel get() {
        return newInstance(this.repositoryProvider);
    }
}
