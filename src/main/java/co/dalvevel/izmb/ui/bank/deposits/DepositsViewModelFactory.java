/*
 * Builds DepositsViewModel instances on demand through the Dagger Factory contract. Seven
 * providers are stored at construction, and nothing is resolved until get() runs. Each get() call
 * goes through newInstance, which asks every provider for its value and passes the seven results,
 * in a fixed order, to the view model constructor. The static create method is the only other way
 * to obtain a factory, and it just calls the constructor.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DepositRepository;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The view model factory that provides all services to the view model
 */
public final class DepositsViewModelFactory implements Factory<DepositsViewModel> {
    /**
     * One provider per DepositsViewModel constructor argument, kept unresolved so that each
     * repository is requested only when a view model is built.
     */
    private final Provider<BankRepository> bankRepositoryProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<DepositRepository> depositRepositoryProvider;
    private final Provider<BankCardRepository> cardRepositoryProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<TransferRepository> transferRepositoryProvider;

    /**
     * Only stores the providers; no get() is called here, so building the factory needs none of
     * the repositories to exist yet.
     */
    public DepositsViewModelFactory(
            Provider<BankRepository> bankRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<DepositRepository> depositRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<ClubRepository> clubRepositoryProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<TransferRepository> transferRepositoryProvider
    ) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.depositRepositoryProvider = depositRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.transferRepositoryProvider = transferRepositoryProvider;
    }

    /**
     * Static entry point that returns a new factory over the same seven providers, in the same
     * argument order as the constructor.
     */
    public static DepositsViewModelFactory create(
            Provider<BankRepository> bankRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<DepositRepository> depositRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<ClubRepository> clubRepositoryProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<TransferRepository> transferRepositoryProvider
    ) {
        return new DepositsViewModelFactory(
                bankRepositoryProvider,
                accountRepositoryProvider,
                depositRepositoryProvider,
                cardRepositoryProvider,
                clubRepositoryProvider,
                preferencesHelperProvider,
                transferRepositoryProvider
        );
    }

    /**
     * Resolves the providers and builds the view model; it is static, so it can be used without a
     * factory instance.
     */
    public static DepositsViewModel newInstance(
            Provider<BankRepository> bankRepositoryProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<DepositRepository> depositRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<ClubRepository> clubRepositoryProvider,
            Provider<PreferencesHelper> preferencesHelperProvider,
            Provider<TransferRepository> transferRepositoryProvider
    ) {
        // The constructor takes its arguments by position: the deposit repository becomes the view
        // model's accountRepository, the account repository its customerRepository, the club
        // repository its destinationRepository and the transfer repository its
        // achReasonRepository, so reordering the arguments here rewires those fields.
        return new DepositsViewModel(
                bankRepositoryProvider.get(),
                accountRepositoryProvider.get(),
                depositRepositoryProvider.get(),
                cardRepositoryProvider.get(),
                clubRepositoryProvider.get(),
                preferencesHelperProvider.get(),
                transferRepositoryProvider.get()
        );
    }

    @Override
    public DepositsViewModel get() {
        // Delegates to newInstance, so every call returns a new view model and resolves all seven
        // providers again at that moment.
        return newInstance(
                this.bankRepositoryProvider,
                this.accountRepositoryProvider,
                this.depositRepositoryProvider,
                this.cardRepositoryProvider,
                this.clubRepositoryProvider,
                this.preferencesHelperProvider,
                this.transferRepositoryProvider
        );
    }
}
