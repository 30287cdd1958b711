/*
 * Lists the devices signed in to the profile, disables one by id, and exposes the session status
 * and a logout, all through one ProfileRepository. Status and logout use the same repository calls
 * as MoreViewModel.
 */
package co.dalvevel.izmb.ui.more.sessions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.profile.DeviceDisableResponse;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.repository.ProfileRepository;
import co.dalvevel.izmb.model.LiveResponse;

public class ActiveSessionsViewModel extends ViewModel {

    private final ProfileRepository repository;

    public ActiveSessionsViewModel(ProfileRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<DeviceListResponse>> getDevices() {
        return repository.getDevices();
    }

    /**
     * The id is passed as given; the DeviceDisableResponse arrives through the returned LiveData.
     */
    public LiveData<LiveResponse<DeviceDisableResponse>> disableDevice(String deviceId) {
        return repository.disableDevice(deviceId);
    }

    public LiveData<LiveResponse<Boolean>> getSessionStatus() {
        return repository.getStatus();
    }

    /**
     * Calls the same repository logout as MoreViewModel, with no device id.
     */
    public void logoutAll() {
        repository.logout();
    }
}
