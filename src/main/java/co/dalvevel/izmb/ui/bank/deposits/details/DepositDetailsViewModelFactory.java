/*
 * Builds DepositDetailsViewModel instances for Dagger from five repository providers. create and
 * the constructor only store the providers. get delegates to newInstance, which resolves each
 * provider and passes the results to the view model constructor in the same order. get resolves
 * the providers again on every call, so each call yields a new view model object. Whether the
 * repositories inside are shared depends on how the providers are bound.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.DepositRepository;
import co.dalvevel.izmb.repository.WidgetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositDetailsViewModelFactory implements Factory<DepositDetailsViewModel> {
    /**
     * Providers are kept unresolved; no repository is fetched until get runs.
     */
    private final Provider<BankRepository> bankRepositoryProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<DepositRepository> depositRepositoryProvider;

    private final Provider<BankCardRepository> cardRepositoryProvider;

    private final Provider<WidgetRepository> widgetRepositoryProvider;

    public DepositDetailsViewModelFactory(
            Provider<BankRepository> bankRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<DepositRepository> depositRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<WidgetRepository> widgetRepositoryProvider) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.depositRepositoryProvider = depositRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.widgetRepositoryProvider = widgetRepositoryProvider;
    }

    @Override
    public DepositDetailsViewModel get() {
        return newInstance(bankRepositoryProvider, accountRepositoryProvider, depositRepositoryProvider, cardRepositoryProvider, widgetRepositoryProvider);
    }

    /**
     * Static entry that does the same as the constructor and returns the factory.
     */
    public static DepositDetailsViewModelFactory create(
            Provider<BankRepository> bankRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<DepositRepository> depositRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<WidgetRepository> widgetRepositoryProvider) {
        return new DepositDetailsViewModelFactory(
                bankRepositoryProvider,
                accountRepositoryProvider,
                depositRepositoryProvider,
                cardRepositoryProvider,
                widgetRepositoryProvider);
    }

    /**
     * The provider order must match the view model constructor: auth feeds the AccountRepository
     * slot, and account feeds the DepositRepository slot.
     */
    public static DepositDetailsViewModel newInstance(
            Provider<BankRepository> bankRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<DepositRepository> depositRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<WidgetRepository> widgetRepositoryProvider) {
        // Each provider is resolved once per call, in parameter order. Every argument has a
        // distinct type, so the compiler rejects a swapped order.
        return new DepositDetailsViewModel(
                bankRepositoryProvider.get(),
                accountRepositoryProvider.get(),
                depositRepositoryProvider.get(),
                cardRepositoryProvider.get(),
                widgetRepositoryProvider.get());
    }
}
