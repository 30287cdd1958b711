package co.dalvevel.izmb.ui.more;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.UserProfileRepository;

/**
 * refresh() forwards to clearDeviceData, and getStatus() returns whatever getUserProfile yields,
 * without caching it here.
 */
public class LogoutViewModel extends ViewModel {

    private final UserProfileRepository repository;

    public LogoutViewModel(UserProfileRepository repository) {
        this.repository = repository;
    }

    public void refresh() {
        repository.clearDeviceData();
    }

    public LiveData<LiveResponse<Boolean>> getStatus() {
        LiveData<LiveResponse<Boolean>> status = repository.getUserProfile();
        return status;
    }

}
