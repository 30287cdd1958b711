/*
 * Exposes three charity operations to the screen: donating by card, donating from a deposit, and
 * fetching the list of charities. Each method passes its arguments straight to the charity
 * repository and returns the LiveData that the repository gives back. The view model holds no
 * state besides that repository, so results reach the caller only through the returned streams.
 */
package co.dalvevel.izmb.ui.charity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.DonateResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.CharityRepository;
import co.dalvevel.izmb.repository.DepositRepository;

public class CharityDonateViewModel extends ViewModel {

    private final CharityRepository repository;

    public CharityDonateViewModel(AccountRepository accountRepository, DepositRepository depositService, BankCardRepository cardRepository, CharityRepository charityRepository) {
        this.repository = charityRepository;
    }

    public LiveData<LiveResponse<DonateResponse>> donate(
            String cardNumber,
            String expirationDate,
            String cvv2,
            String pin,
            String donationObjectId,
            String amount
    ) {
        // No validation or parsing happens here; the card fields and the amount reach the
        // repository exactly as given.
        return repository.donateByCard(cardNumber, expirationDate, cvv2, pin, donationObjectId, amount);
    }

    public LiveData<LiveResponse<DonateResponse>> donateSimple(
        String sourceDepositNumber,
        String donationObjectId,
        String amount,
        String password
    ) {
        return repository.donateByDeposit(sourceDepositNumber, donationObjectId, amount, password);
    }

    public LiveData<LiveResponse<CharitiesResponse>> getCharities() {

        return this.repository.getCharities();
    }
}
