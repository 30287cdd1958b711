package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import co.dalvevel.izmb.repository.CardRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new view model with a repository taken from the provider at that moment.
 * Nothing is cached here.
 */
public final class CardDepositsViewModelFactory implements Factory<CardDepositsViewModel> {
    private final Provider<CardRepository2> repositoryProvider;

    public CardDepositsViewModelFactory(Provider<CardRepository2> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    public static CardDepositsViewModelFactory create(Provider<CardRepository2> repositoryProvider2) {
        return new CardDepositsViewModelFactory(repositoryProvider2);
    }

    public static CardDepositsViewModel newInstance(Provider<CardRepository2> repository) {
        return new CardDepositsViewModel(repository.get());
    }

    @Override
    public CardDepositsViewModel get() {
        return newInstance(this.repositoryProvider);
    }
}
