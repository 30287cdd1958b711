/*
 * Builds CharityDonateViewModel instances for Dagger by holding one Provider per repository and
 * resolving them only when an instance is requested. get delegates to newInstance, which calls get
 * on each provider in order (account, deposit, card, charity) and passes the results to the view
 * model constructor. create is a static shorthand for the constructor.
 */
package co.dalvevel.izmb.ui.charity;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.CharityRepository;
import co.dalvevel.izmb.repository.DepositRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharityDonateViewModel_Factory implements Factory<CharityDonateViewModel> {
    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<DepositRepository> depositRepositoryProvider;

    private final Provider<BankCardRepository> cardRepositoryProvider;

    private final Provider<CharityRepository> charityRepositoryProvider;

    /**
     * The providers are stored unresolved, so no repository is obtained until get runs.
     */
    public CharityDonateViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<DepositRepository> depositRepositoryProvider, Provider<BankCardRepository> cardRepositoryProvider, Provider<CharityRepository> charityRepositoryProvider) {

        this.accountRepositoryProvider = accountRepositoryProvider;

        this.depositRepositoryProvider = depositRepositoryProvider;

        this.cardRepositoryProvider = cardRepositoryProvider;

        this.charityRepositoryProvider = charityRepositoryProvider;

    }

    public static CharityDonateViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<DepositRepository> depositRepositoryProvider, Provider<BankCardRepository> cardRepositoryProvider, Provider<CharityRepository> charityRepositoryProvider) {

        return new CharityDonateViewModel_Factory(accountRepositoryProvider, depositRepositoryProvider, cardRepositoryProvider, charityRepositoryProvider);

    }

    /**
     * Each call asks every provider for a value, so whether repeated calls share repository
     * objects depends on how those providers are scoped.
     */
    public static CharityDonateViewModel newInstance(Provider<AccountRepository> accountRepositoryProvider, Provider<DepositRepository> depositRepositoryProvider, Provider<BankCardRepository> cardRepositoryProvider, Provider<CharityRepository> charityRepositoryProvider) {

        return new CharityDonateViewModel(accountRepositoryProvider.get(), depositRepositoryProvider.get(), cardRepositoryProvider.get(), charityRepositoryProvider.get());

    }

    /**
     * Returns a new view model on every call, because this factory caches nothing.
     */
    @Override
    public CharityDonateViewModel get() {
        return newInstance(accountRepositoryProvider, depositRepositoryProvider, cardRepositoryProvider, charityRepositoryProvider);
    }
}
