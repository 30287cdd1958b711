/*
 * Decides whether to show an app update by combining the last version saved through SystemDao with
 * a fresh server check. getVersionInfo() takes the first stored System row and may emit an answer
 * from the saved version at once. It then calls fetchVersion() and emits a second answer from the
 * server reply, so observers can see two values. saveNotifyState() records the latest known
 * version and when an optional update was last announced, and both steps read and write that
 * state.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.version.VersionInfoResponse;
import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.service2.VersionService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.DeviceInfo;

import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class VersionRepository {

    private final VersionService versionApi;
    private final ErrorMapper errorMapper;
    private final DeviceInfo deviceInfo;
    private final SystemDao systemDao;


    public VersionRepository(VersionService versionApi, ErrorMapper errorMapper, DeviceInfo deviceInfo, SystemDao systemDao) {
        this.versionApi = versionApi;
        this.errorMapper = errorMapper;
        this.deviceInfo = deviceInfo;
        this.systemDao = systemDao;
    }

    public LiveData<LiveResponse<VersionInfo>> getVersionInfo(boolean calledInHome) {

        MediatorLiveData<LiveResponse<VersionInfo>> mainLiveData = new MediatorLiveData<>();

        String currentVersion = deviceInfo.getVersionCode();
        final LiveData<co.dalvevel.izmb.db.entity.System> liveDbInfo = systemDao.observe();

        mainLiveData.addSource(liveDbInfo, systemInfo -> {
            // Removing the source right away means only the first database emission is used; later
            // database changes never rerun this logic.
            mainLiveData.removeSource(liveDbInfo);
            // A one-element array, so both lambdas can update and read the date while the captured
            // variable stays effectively final.
            final Date[] savedNotifyDate = {systemInfo == null ? null : systemInfo.getVersionLastNotifyDate()};

            if (systemInfo != null && systemInfo.getLastVersion() != null) {
                VersionInfo version = systemInfo.getLastVersion();
                // The installed version code string must parse as an integer, or parseInt throws.
                if (version.getVersionCode() > Integer.parseInt(currentVersion)) {
                    // Required updates and calls from home bypass the throttle below. Example:
                    // installed 40, saved optional 42, not from home, no notify date: the date is
                    // set to now and saved, and version 42 is emitted.
                    if (!calledInHome && !version.isRequired()) {
                        // an optional update is announced again only after this many milliseconds
                        if (systemInfo.getVersionLastNotifyDate() != null
                                && System.currentTimeMillis() - systemInfo.getVersionLastNotifyDate().getTime() <= 25920000L) {
                            mainLiveData.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));
                        } else {
                            savedNotifyDate[0] = new Date();
                            saveNotifyState(savedNotifyDate[0], version);
                            mainLiveData.setValue(LiveResponse.of(systemInfo.getLastVersion()));
                        }
                    } else {
                        mainLiveData.setValue(LiveResponse.of(systemInfo.getLastVersion()));
                    }
                } else {
                    // The saved version is not newer than the installed one, so both the saved
                    // version and the notify date are cleared.
                    saveNotifyState(null, null);
                    mainLiveData.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));
                }
            }

            // The server check runs whether or not an answer was already emitted, and also when
            // nothing is saved yet.
            final LiveData<VersionInfoResponse> liveData = fetchVersion(currentVersion);
            mainLiveData.addSource(liveData, response -> {
                mainLiveData.removeSource(liveData);

                final VersionInfo dbInfo = systemInfo == null ? null : systemInfo.getLastVersion();

                if (response != null && response.isSuccessful()) {

                    // The notify date survives only if the fetched version is not newer than the
                    // saved one. Continuing the example, a reply of 42 keeps the date just set,
                    // while 43 resets it to null.
                    Date lastNotifyDate = null;
                    if (dbInfo != null && response.getData() != null &&
                            response.getData().getVersionCode() <= dbInfo.getVersionCode())
                        lastNotifyDate = savedNotifyDate[0];

                    saveNotifyState(lastNotifyDate, response.getData());

                    // Emitted only when called from home, or when the fetched version is required
                    // and is newer than the saved one (or none was saved). In the example, a reply
                    // of 42 gives SUCCEED_NO_DATA.
                    if (calledInHome ||
                            (response.getData() != null &&
                                    (dbInfo == null || response.getData().getVersionCode() > dbInfo.getVersionCode()) && response.getData().isRequired()))
                        mainLiveData.setValue(LiveResponse.of(response.getData()));
                    else
                        mainLiveData.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));

                } else
                    mainLiveData.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));
            });

        });

        return mainLiveData;
    }

    /**
     * Always yields a VersionInfoResponse: errorMapper fills error responses and failures into a
     * fresh object, so callers tell them apart through that object's isSuccessful() rather than by
     * exceptions. A successful call may still deliver a null body.
     */
    public LiveData<VersionInfoResponse> fetchVersion(String version) {
        final MutableLiveData<VersionInfoResponse> liveData = new MutableLiveData<>();

        versionApi.getLatestVersion(version)
                .enqueue(new retrofit2.Callback<VersionInfoResponse>() {
                    @Override
                    public void onResponse(Call<VersionInfoResponse> call, Response<VersionInfoResponse> response) {
                        if (response.isSuccessful())
                            liveData.setValue(response.body());
                        else {
                            ResponseBody errorBody = response.errorBody();
                            VersionInfoResponse errorResponse = new VersionInfoResponse();
                            errorMapper.fillError(errorBody, errorResponse);
                            liveData.setValue(errorResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<VersionInfoResponse> call, Throwable error) {
                        VersionInfoResponse errorResponse = new VersionInfoResponse();
                        errorMapper.fillFailure(error, errorResponse);
                        liveData.setValue(errorResponse);
                    }
                });

        return liveData;
    }

    /**
     * Loads the System row or starts a new one, overwrites both fields (null clears them), and
     * writes it back with insert.
     */
    public void saveNotifyState(Date notifyDate, VersionInfo info) {
        co.dalvevel.izmb.db.entity.System system = systemDao.get();
        if (system == null)
            system = new co.dalvevel.izmb.db.entity.System();

        system.setLastVersion(info);
        system.setVersionLastNotifyDate(notifyDate);
        systemDao.insert(system);
    }
}
