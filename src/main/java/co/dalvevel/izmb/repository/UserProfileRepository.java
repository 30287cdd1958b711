package co.dalvevel.izmb.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.api.model.profile.DeviceDisableResponse;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.api.model.profile.ProfileResponse;
import co.dalvevel.izmb.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.ClubService;
import co.dalvevel.izmb.service2.ProfileApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.DeviceInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app user's profile: the profile and club information from the server (the club figures are
 * kept on the stored User row), the devices signed in to the account, and signing this device out.
 * Each call returns LiveData that starts at IN_PROGRESS and then gets one result.
 */
public class UserProfileRepository {

    /**
     * Stored club figures younger than this are answered without asking the server, unless a
     * refresh is asked for.
     */
    private static final long CLUB_INFO_MAX_AGE = 60 * 60 * 1000L;

    private final UserDao userDao;
    private final BankCustomerDao customerDao;
    private final BankAccountDao accountDao;
    private final BankCardDao cardDao;
    private final ProfileApi profileApi;
    private final ClubService clubApi;
    private final SecureStorage secureStorage;
    private final DeviceInfo deviceInfo;
    private final ErrorMapper errorMapper;

    public UserProfileRepository(UserDao userDao, BankCustomerDao customerDao, BankAccountDao accountDao,
                                 BankCardDao cardDao, ProfileApi profileApi, ClubService clubApi,
                                 SecureStorage secureStorage, DeviceInfo deviceInfo, ErrorMapper errorMapper) {
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.accountDao = accountDao;
        this.cardDao = cardDao;
        this.profileApi = profileApi;
        this.clubApi = clubApi;
        this.secureStorage = secureStorage;
        this.deviceInfo = deviceInfo;
        this.errorMapper = errorMapper;
    }

    /**
     * The stored user with its club figures. Without refresh, figures younger than an hour are
     * answered from the database; otherwise they are fetched again and stored first. With no
     * stored user the answer is SUCCEED_NO_DATA.
     */
    public LiveData<LiveResponse<User>> getUser(boolean refresh) {
        final MutableLiveData<LiveResponse<User>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        User user = userDao.getUser();
        if (user == null) {
            liveData.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));
            return liveData;
        }
        if (!refresh && user.getClubLastUpdate() != null
                && System.currentTimeMillis() - user.getClubLastUpdate().getTime() < CLUB_INFO_MAX_AGE) {
            liveData.setValue(LiveResponse.of(user));
            return liveData;
        }

        clubApi.getClubInfo().enqueue(new Callback<ClubInfoResponse>() {
            @Override
            public void onResponse(Call<ClubInfoResponse> call, Response<ClubInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(LiveResponse.of(storeClubInfo(response.body())));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ClubInfoResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * Same as {@link #getUser(boolean)}: the user row carries the club figures.
     */
    public LiveData<LiveResponse<User>> getClubInfo(boolean refresh) {
        return getUser(refresh);
    }

    /**
     * The full club record from the server. Its figures are stored on the user row as well.
     */
    public LiveData<LiveResponse<ClubInfoResponse>> fetchClubInfo() {
        final MutableLiveData<LiveResponse<ClubInfoResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        clubApi.getClubInfo().enqueue(new Callback<ClubInfoResponse>() {
            @Override
            public void onResponse(Call<ClubInfoResponse> call, Response<ClubInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    storeClubInfo(response.body());
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ClubInfoResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * The server profile. It also carries the current push token and OS version to the server; a
     * failed token lookup sends none. The full name and club figures are stored on the user row.
     */
    public LiveData<LiveResponse<ProfileResponse>> getProfile() {
        final MutableLiveData<LiveResponse<ProfileResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String pushToken = null;
        try {
            pushToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        profileApi.getProfile(pushToken, deviceInfo.getOsVersion()).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                ProfileResponse profile = response.body();
                if (response.isSuccessful() && profile != null) {
                    User user = userDao.getUser();
                    if (user != null && !TextUtils.isEmpty(profile.getFullName())) {
                        user.setName(profile.getFullName());
                        userDao.update(user);
                    }
                    if (profile.getClubInfo() != null)
                        storeClubInfo(profile.getClubInfo());
                    liveData.setValue(LiveResponse.of(profile));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * The devices that are signed in to this account.
     */
    public LiveData<LiveResponse<DeviceListResponse>> getDeviceList() {
        final MutableLiveData<LiveResponse<DeviceListResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        profileApi.getActiveDevices().enqueue(new Callback<DeviceListResponse>() {
            @Override
            public void onResponse(Call<DeviceListResponse> call, Response<DeviceListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<DeviceListResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * Signs the device with the given unique identity out of the account on the server.
     */
    public LiveData<LiveResponse<DeviceDisableResponse>> disableDevice(String deviceId) {
        final MutableLiveData<LiveResponse<DeviceDisableResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        profileApi.disableDevice(deviceId).enqueue(new Callback<DeviceDisableResponse>() {
            @Override
            public void onResponse(Call<DeviceDisableResponse> call, Response<DeviceDisableResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<DeviceDisableResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * Signs this device out of the account on the server (deactivation). True once the server has
     * accepted it; the caller then clears the local data with {@link #clearDeviceData()}.
     */
    public LiveData<LiveResponse<Boolean>> deactivateThisDevice() {
        final MutableLiveData<LiveResponse<Boolean>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        profileApi.disableDevice(deviceInfo.getAndroidId()).enqueue(new Callback<DeviceDisableResponse>() {
            @Override
            public void onResponse(Call<DeviceDisableResponse> call, Response<DeviceDisableResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(LiveResponse.of(Boolean.TRUE));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<DeviceDisableResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * Removes what ties this device to the account: the user row with its server token, the bank
     * customer with its session token and the cards and accounts stored under it, and the bank
     * credentials saved for the fingerprint login, so they can no longer be read. The next start
     * goes to registration.
     */
    public void clearDeviceData() {
        userDao.deleteAll();
        cardDao.deleteAll();
        accountDao.deleteAll();
        customerDao.deleteAll();
        secureStorage.putSecret("Username", null);
        secureStorage.putSecret("Password", null);
        secureStorage.clearKeyStore();
    }

    /**
     * Called by the registration screen. A user row without a server token is what an unfinished
     * registration leaves behind, so that and the rest of the device data is cleared. The answer
     * is true when the device holds no registration any more, false when a registered user was
     * kept.
     */
    public LiveData<LiveResponse<Boolean>> checkLocalDataCleared() {
        MutableLiveData<LiveResponse<Boolean>> liveData = new MutableLiveData<>();
        User user = userDao.getUser();
        if (user != null && !TextUtils.isEmpty(user.getServerToken())) {
            liveData.setValue(LiveResponse.of(Boolean.FALSE));
        } else {
            clearDeviceData();
            liveData.setValue(LiveResponse.of(Boolean.TRUE));
        }
        return liveData;
    }

    /**
     * Copies the club figures onto the stored user and stamps the time. Returns the updated user,
     * or null when none is stored.
     */
    private User storeClubInfo(ClubInfoResponse clubInfo) {
        User user = userDao.getUser();
        if (user == null)
            return null;
        user.setClubCif(clubInfo.getCif());
        user.setClubScore(clubInfo.getScore());
        user.setClubEScore(clubInfo.getEbankingScore());
        user.setClubLevel(clubInfo.getRange());
        user.setClubRemainScore(clubInfo.getRemainScore());
        user.setClubLastUpdate(new Date());
        userDao.update(user);
        return user;
    }
}
