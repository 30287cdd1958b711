/*
 * Gives the destination screens one facade over two repositories: ClubRepository for stored
 * destinations and DestinationRepository for the server. Server calls return LiveData of a
 * LiveResponse for the caller to observe, while local calls return directly. Card-number and IBAN
 * checks delegate to static methods on the BankCard and Bank entities. isSyncEnabled reports the
 * remote repository's setting.
 */
package co.dalvevel.izmb.ui.more.destinations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.destinationssync.ServerDestinationDTO;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DestinationRepository;

public class DestinationViewModel extends ViewModel {

    private final ClubRepository localRepository;
    private final DestinationRepository remoteRepository;


    public DestinationViewModel(ClubRepository localRepository, DestinationRepository remoteRepository) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    public LiveData<LiveResponse<ServerDestinationDTO>> deleteOnServer(Destination destination) {
        return remoteRepository.deleteDestination(destination);
    }

    public LiveData<LiveResponse<ServerDestinationDTO>> updateOnServer(Destination destination) {
        return remoteRepository.updateDestination(destination);
    }

    public void saveDestination(Destination destination) {
        localRepository.saveDestination(destination);
    }

    /**
     * Looks up by number, the same key that both row holders pass to the editor in the
     * DestinationNumber extra.
     */
    public Destination findDestination(String number) {
        return localRepository.findDestination(number);
    }

    public void updateDestination(Destination destination) {
        localRepository.updateDestination(destination);
    }

    public boolean isSyncEnabled() {
        return remoteRepository.isSyncEnabled();
    }

    public boolean isValidCardNumber(String number) {
        return BankCard.isValidCardNumber(number);
    }

    public boolean isValidIban(String iban) {
        return Bank.isValidIBAN(iban);
    }

    public LiveData<LiveResponse> syncDestinations() {
        return remoteRepository.syncDestinations();
    }

    /**
     * Removes only the stored copy; deleteOnServer is the separate server-side call.
     */
    public void deleteDestination(Destination destination) {
        localRepository.deleteDestination(destination);
    }
}
