package co.dalvevel.izmb.ui.charity;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.CharityRepository;
import co.dalvevel.izmb.repository.DepositService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new view model and pulls a fresh value from every provider at that moment.
 */
public final class CharityDonateViewModel_Factory implements Factory<CharityDonateViewModel> {
    private final Provider<AccountRepository> firstProvider;

    private final Provider<DepositService> secondProvider;

    private final Provider<BankCardRepository> thirdProvider;

    private final Provider<CharityRepository> fourthProvider;

    public CharityDonateViewModel_Factory(Provider<AccountRepository> firstProvider, Provider<DepositService> secondProvider, Provider<BankCardRepository> thirdProvider, Provider<CharityRepository> fourthProvider) {

        this.firstProvider = firstProvider;

        this.secondProvider = secondProvider;

        this.thirdProvider = thirdProvider;

        this.fourthProvider = fourthProvider;

    }

    public static CharityDonateViewModel_Factory create(Provider<AccountRepository> firstProvider, Provider<DepositService> secondProvider, Provider<BankCardRepository> thirdProvider, Provider<CharityRepository> fourthProvider) {

        return new CharityDonateViewModel_Factory(firstProvider, secondProvider, thirdProvider, fourthProvider);

    }

    /**
     * Provider order must match the view model constructor: account, deposit service, card,
     * charity. The fourth is the one the view model keeps.
     */
    public static CharityDonateViewModel newInstance(Provider<AccountRepository> firstProvider, Provider<DepositService> secondProvider, Provider<BankCardRepository> thirdProvider, Provider<CharityRepository> fourthProvider) {

        return new CharityDonateViewModel(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());

    }

    @Override
    public CharityDonateViewModel get() {
        return newInstance(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }
}
