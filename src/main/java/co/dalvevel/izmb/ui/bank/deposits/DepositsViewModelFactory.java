package co.dalvevel.izmb.ui.bank.deposits;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DepositService;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The view model factory that provides all services to the view model
 */
public final class DepositsViewModelFactory implements Factory<DepositsViewModel> {
    /**
     * One field per DepositsViewModel dependency, in the same order as that class's constructor
     * parameters.
     */
    private final Provider<BankRepository> bankDataSourceProvider;
    private final Provider<AccountRepository> customerRepositoryProvider;
    private final Provider<DepositService> accountRepositoryProvider;
    private final Provider<BankCardRepository> cardRepositoryProvider;
    private final Provider<ClubRepository> destinationRepositoryProvider;
    private final Provider<PreferencesHelper> preferenceStoreProvider;
    private final Provider<TransferRepository> achReasonRepositoryProvider;

    /**
     * Only references are stored here. Nothing is resolved until get() runs.
     */
    public DepositsViewModelFactory(
            Provider<BankRepository> bankDataSourceProvider,
            Provider<AccountRepository> customerRepositoryProvider,
            Provider<DepositService> accountRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<ClubRepository> destinationRepositoryProvider,
            Provider<PreferencesHelper> preferenceStoreProvider,
            Provider<TransferRepository> achReasonRepositoryProvider
    ) {
        this.bankDataSourceProvider = bankDataSourceProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.destinationRepositoryProvider = destinationRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.achReasonRepositoryProvider = achReasonRepositoryProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static DepositsViewModelFactory create(
            Provider<BankRepository> bankDataSourceProvider,
            Provider<AccountRepository> customerRepositoryProvider,
            Provider<DepositService> accountRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<ClubRepository> destinationRepositoryProvider,
            Provider<PreferencesHelper> preferenceStoreProvider,
            Provider<TransferRepository> achReasonRepositoryProvider
    ) {
        return new DepositsViewModelFactory(
                bankDataSourceProvider,
                customerRepositoryProvider,
                accountRepositoryProvider,
                cardRepositoryProvider,
                destinationRepositoryProvider,
                preferenceStoreProvider,
                achReasonRepositoryProvider
        );
    }

    /**
     * Calls get() once on each argument, in constructor order, and hands the results to
     * DepositsViewModel. The argument order mirrors that constructor.
     */
    public static DepositsViewModel newInstance(
            Provider<BankRepository> bankDataSourceProvider,
            Provider<AccountRepository> customerRepositoryProvider,
            Provider<DepositService> accountRepositoryProvider,
            Provider<BankCardRepository> cardRepositoryProvider,
            Provider<ClubRepository> destinationRepositoryProvider,
            Provider<PreferencesHelper> preferenceStoreProvider,
            Provider<TransferRepository> achReasonRepositoryProvider
    ) {
        return new DepositsViewModel(
                bankDataSourceProvider.get(),
                customerRepositoryProvider.get(),
                accountRepositoryProvider.get(),
                cardRepositoryProvider.get(),
                destinationRepositoryProvider.get(),
                preferenceStoreProvider.get(),
                achReasonRepositoryProvider.get()
        );
    }

    @Override
    public DepositsViewModel get() {
        // Every call builds a new DepositsViewModel, because nothing is cached in this class.
        return newInstance(
                this.bankDataSourceProvider,
                this.customerRepositoryProvider,
                this.accountRepositoryProvider,
                this.cardRepositoryProvider,
                this.destinationRepositoryProvider,
                this.preferenceStoreProvider,
                this.achReasonRepositoryProvider
        );
    }
}
