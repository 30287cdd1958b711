package co.dalvevel.izmb.ui.charity;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.CardRepository2;
import co.dalvevel.izmb.repository.CharityRepository;
import co.dalvevel.izmb.repository.DepositService;

import i.b.c;

import k.a.a;

/**
 * Each get() builds a new view model and pulls a fresh value from every provider at that moment.
 */
public final class CharityDonateViewModel_Factory implements c<CharityDonateViewModel> {
    private final a<AccountRepository> firstProvider;

    private final a<DepositService> secondProvider;

    private final a<CardRepository2> thirdProvider;

    private final a<CharityRepository> fourthProvider;

    public CharityDonateViewModel_Factory(a<AccountRepository> firstProvider, a<DepositService> secondProvider, a<CardRepository2> thirdProvider, a<CharityRepository> fourthProvider) {

        this.firstProvider = firstProvider;

        this.secondProvider = secondProvider;

        this.thirdProvider = thirdProvider;

        this.fourthProvider = fourthProvider;

    }

    public static CharityDonateViewModel_Factory create(a<AccountRepository> firstProvider, a<DepositService> secondProvider, a<CardRepository2> thirdProvider, a<CharityRepository> fourthProvider) {

        return new CharityDonateViewModel_Factory(firstProvider, secondProvider, thirdProvider, fourthProvider);

    }

    /**
     * Provider order must match the view model constructor: account, deposit service, card,
     * charity. The fourth is the one the view model keeps.
     */
    public static CharityDonateViewModel newInstance(a<AccountRepository> firstProvider, a<DepositService> secondProvider, a<CardRepository2> thirdProvider, a<CharityRepository> fourthProvider) {

        return new CharityDonateViewModel(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());

    }

    @Override
    public CharityDonateViewModel get() {
        return newInstance(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }
}
