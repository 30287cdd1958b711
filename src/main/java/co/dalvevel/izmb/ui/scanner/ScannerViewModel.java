/*
 * Thin view model for the scanner screen that forwards club token fetches and QR code saves to a
 * ClubRepository and returns the repository's LiveData unchanged.
 */
package co.dalvevel.izmb.ui.scanner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.customersclub.SaveQRResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.ClubRepository;

public class ScannerViewModel extends ViewModel {


    private ClubRepository repository;

    public ScannerViewModel(ClubRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<ClubTokenResponse>> getClubToken() {
        return repository.getClubToken();
    }

    /**
     * The scanned text goes to the repository with no checks in this class.
     */
    public LiveData<LiveResponse<SaveQRResponse>> saveQrCode(String data) {
        return repository.saveQrCode(data);
    }

}
