package co.dalvevel.izmb.ui.bank.deposits.details;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.DepositService;
import co.dalvevel.izmb.repository.WidgetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DepositDetailsViewModel from five providers. get() calls newInstance each time, so every
 * call yields a fresh view model and draws each repository from its provider again.
 */
public final class DepositDetailsViewModelFactory implements Factory<DepositDetailsViewModel> {
    private final Provider<BankRepository> bankProvider;

    private final Provider<AccountRepository> authProvider;

    private final Provider<DepositService> accountProvider;

    private final Provider<BankCardRepository> cardProvider;

    private final Provider<WidgetRepository> sectionProvider;

    /**
     * The providers are stored without being resolved; nothing is fetched until get().
     */
    public DepositDetailsViewModelFactory(
            Provider<BankRepository> bankProvider,
            Provider<AccountRepository> authProvider,
            Provider<DepositService> accountProvider,
            Provider<BankCardRepository> cardProvider,
            Provider<WidgetRepository> sectionProvider) {
        this.bankProvider = bankProvider;
        this.authProvider = authProvider;
        this.accountProvider = accountProvider;
        this.cardProvider = cardProvider;
        this.sectionProvider = sectionProvider;
    }

    @Override
    public DepositDetailsViewModel get() {
        return newInstance(bankProvider, authProvider, accountProvider, cardProvider, sectionProvider);
    }

    public static DepositDetailsViewModelFactory create(
            Provider<BankRepository> bankProvider,
            Provider<AccountRepository> authProvider,
            Provider<DepositService> accountProvider,
            Provider<BankCardRepository> cardProvider,
            Provider<WidgetRepository> sectionProvider) {
        return new DepositDetailsViewModelFactory(
                bankProvider,
                authProvider,
                accountProvider,
                cardProvider,
                sectionProvider);
    }

    /**
     * The provider order must match the view model constructor: auth feeds the AccountRepository
     * slot, and account feeds the DepositService slot.
     */
    public static DepositDetailsViewModel newInstance(
            Provider<BankRepository> bankProvider,
            Provider<AccountRepository> authProvider,
            Provider<DepositService> accountProvider,
            Provider<BankCardRepository> cardProvider,
            Provider<WidgetRepository> sectionProvider) {
        return new DepositDetailsViewModel(
                bankProvider.get(),
                authProvider.get(),
                accountProvider.get(),
                cardProvider.get(),
                sectionProvider.get());
    }
}
