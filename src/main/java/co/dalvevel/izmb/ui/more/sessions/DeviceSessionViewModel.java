/*
 * A ViewModel that hands each request of the sessions screen to UserProfileRepository and returns
 * the repository's LiveData unchanged. Loading the list, disabling a device and deactivating this
 * device are therefore all observed as LiveResponse wrappers. It keeps no state beyond the
 * repository reference.
 */
package co.dalvevel.izmb.ui.more.sessions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.profile.DeviceDisableResponse;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.UserProfileRepository;

public class DeviceSessionViewModel extends ViewModel {

    private final UserProfileRepository repository;

    public DeviceSessionViewModel(UserProfileRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call returns whatever LiveData the repository gives for the device list; nothing is
     * cached here.
     */
    public LiveData<LiveResponse<DeviceListResponse>> getDeviceList() {
        return repository.getDeviceList();
    }

    public void clearDeviceData() {
        repository.clearDeviceData();
    }

    /**
     * deviceId is passed to the repository as given, with no check here.
     */
    public LiveData<LiveResponse<DeviceDisableResponse>> disableDevice(String deviceId) {
        return repository.disableDevice(deviceId);
    }

    /**
     * Deactivates the device this app runs on and reports the outcome as a Boolean inside
     * LiveResponse.
     */
    public LiveData<LiveResponse<Boolean>> deactivateThisDevice() {
        return repository.deactivateThisDevice();
    }
}
