package co.dalvevel.izmb.ui.bank.deposits;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.CardRepository2;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DepositService;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.util.PreferencesHelper;

import i.b.c;

import k.a.a;

/**
 * The view model factory that provides all services to the view model
 */
public final class DepositsViewModelFactory implements c<DepositsViewModel> {
    /**
     * One field per DepositsViewModel dependency, in the same order as that class's constructor
     * parameters.
     */
    private final a<BankRepository> bankDataSourceProvider;
    private final a<AccountRepository> customerRepositoryProvider;
    private final a<DepositService> accountRepositoryProvider;
    private final a<CardRepository2> cardRepositoryProvider;
    private final a<ClubRepository> destinationRepositoryProvider;
    private final a<PreferencesHelper> preferenceStoreProvider;
    private final a<TransferRepository> achReasonRepositoryProvider;

    /**
     * Only references are stored here. Nothing is resolved until get() runs.
     */
    public DepositsViewModelFactory(
            a<BankRepository> bankDataSourceProvider,
            a<AccountRepository> customerRepositoryProvider,
            a<DepositService> accountRepositoryProvider,
            a<CardRepository2> cardRepositoryProvider,
            a<ClubRepository> destinationRepositoryProvider,
            a<PreferencesHelper> preferenceStoreProvider,
            a<TransferRepository> achReasonRepositoryProvider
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
            a<BankRepository> bankDataSourceProvider,
            a<AccountRepository> customerRepositoryProvider,
            a<DepositService> accountRepositoryProvider,
            a<CardRepository2> cardRepositoryProvider,
            a<ClubRepository> destinationRepositoryProvider,
            a<PreferencesHelper> preferenceStoreProvider,
            a<TransferRepository> achReasonRepositoryProvider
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
            a<BankRepository> bankDataSourceProvider,
            a<AccountRepository> customerRepositoryProvider,
            a<DepositService> accountRepositoryProvider,
            a<CardRepository2> cardRepositoryProvider,
            a<ClubRepository> destinationRepositoryProvider,
            a<PreferencesHelper> preferenceStoreProvider,
            a<TransferRepository> achReasonRepositoryProvider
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
