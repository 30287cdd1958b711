/*
 * Backs the saved-destinations screens: add, update, delete and lookup of Destination records,
 * plus LiveData requests for the club token, customer cards and card details, all forwarded to one
 * ClubRepository. Card-number and IBAN checks do not touch the repository; they call static
 * validators on BankCard and Bank. The view model holds no state besides the repository reference.
 */
package co.dalvevel.izmb.ui.more.destinations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.customersclub.CustomerDestinationCardResponse;
import co.dalvevel.izmb.api.model.customersclub.DestinationCardResponse;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;

public class DestinationsViewModel extends ViewModel {

    private final ClubRepository repository;

    public DestinationsViewModel(ClubRepository repository) {
        this.repository = repository;
    }

    public void addDestination(Destination destination) {
        repository.addDestination(destination);
    }

    /**
     * Synchronous boolean answer, unlike the LiveData-returning requests below.
     */
    public boolean hasDestinations() {
        return repository.hasDestinations();
    }

    /**
     * Static check on BankCard; no repository or network call is made.
     */
    public boolean isValidCard(String cardNumber) {
        return BankCard.isValidCardNumber(cardNumber);
    }

    public void deleteDestination(Destination destination) {
        repository.deleteDestination(destination);
    }

    /**
     * Static check on Bank, used on the same destination-number input that card numbers use.
     */
    public boolean isValidIban(String destinationNumber) {
        return Bank.isValidIBAN(destinationNumber);
    }

    public LiveData<LiveResponse<ClubTokenResponse>> getClubToken() {
        return repository.getClubToken();
    }

    /**
     * Returns whatever the repository finds for that number, as a plain value rather than
     * LiveData.
     */
    public Destination findDestination(String destinationNumber) {
        return repository.findDestination(destinationNumber);
    }

    public void updateDestination(Destination destination) {
        repository.updateDestination(destination);
    }

    public LiveData<LiveResponse<CustomerDestinationCardResponse>> getCustomerCards() {
        return repository.getCustomerCards();
    }

    /**
     * Delegates to syncDestination, so the request is driven by an already saved Destination
     * rather than by a bare card number.
     */
    public LiveData<LiveResponse<DestinationCardResponse>> requestCardInfo(Destination savedDestination) {
        return repository.syncDestination(savedDestination);
    }

    public LiveData<LiveResponse<DestinationCardResponse>> requestCardByNumber(String cardNumber) {
        return repository.requestCardByNumber(cardNumber);
    }

    public LiveData<LiveResponse<DestinationCardResponse>> verifyDestination(Destination destination) {
        return repository.verifyDestination(destination);
    }
}
