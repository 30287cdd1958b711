/*
 * Gives the charity screen its list of charities and its donation requests by passing each call
 * straight to the donation repository and returning that repository's LiveData of LiveResponse
 * unchanged. The customer, account and card repositories are kept in fields, but none of the shown
 * methods reads them.
 */
package co.dalvevel.izmb.ui.charity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.DonateResponse;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.CardRepository;
import co.dalvevel.izmb.repository.CustomerRepository;
import co.dalvevel.izmb.repository.DonationRepository;
import co.dalvevel.izmb.model.LiveResponse;

public class CharityViewModel extends ViewModel {

    private final CustomerRepository customerRepository;
    private final AccountRepository accountRepository;
    private final CardRepository cardRepository;
    private final DonationRepository donationService;

    /**
     * All four dependencies come only through this constructor and there is no no-argument one, so
     * the ViewModel has to be created through a factory that supplies them.
     */
    public CharityViewModel(CustomerRepository customerRepository, AccountRepository accountRepository, CardRepository cardRepository, DonationRepository donationService) {
        this.customerRepository = customerRepository;
        this.accountRepository = accountRepository;
        this.cardRepository = cardRepository;
        this.donationService = donationService;
    }

    /**
     * Each call gets whatever LiveData the repository returns, so fetching or caching is decided
     * there and not here.
     */
    public LiveData<LiveResponse<CharitiesResponse>> getCharities() {
        return donationService.getCharities();
    }

    public LiveData<LiveResponse<DonateResponse>> donate(String amountSign,
                                                         String sourceIban,
                                                         String depositNum,
                                                         String amount) {
        return donationService.donate(amountSign, sourceIban, depositNum, amount);
    }

    /**
     * Takes the same values as donate plus cch2 and payId, and forwards all six to the repository
     * in the order received.
     */
    public LiveData<LiveResponse<DonateResponse>> donateWithDetails(String amountSign,
                                                                    String cch2,
                                                                    String payId,
                                                                    String sourceIban,
                                                                    String depositNum,
                                                                    String amount) {
        return donationService.donateWithDetails(amountSign, cch2, payId, sourceIban, depositNum, amount);
    }
}
