package co.dalvevel.izmb.ui.more;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.UserProfileRepository;

/**
 * clearDeviceData() forwards to the repository's clearDeviceData, and deactivateThisDevice()
 * returns whatever the repository's deactivation call yields, without caching it here.
 */
public class LogoutViewModel extends ViewModel {

    private final UserProfileRepository repository;

    public LogoutViewModel(UserProfileRepository repository) {
        this.repository = repository;
    }

    public void clearDeviceData() {
        repository.clearDeviceData();
    }

    public LiveData<LiveResponse<Boolean>> deactivateThisDevice() {
        return repository.deactivateThisDevice();
    }

}
