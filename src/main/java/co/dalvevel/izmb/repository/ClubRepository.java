package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.customersclub.CustomersClubRequest;
import co.dalvevel.izmb.api.model.customersclub.SaveQRResponse;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.CustomException;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.ClubService;
import co.dalvevel.izmb.service2.QrCodeService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;
import co.dalvevel.izmb.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Club access: the club and widget access tokens, saving a scanned club QR code, and the saved
 * destinations kept on this device. Server calls return LiveData that starts at IN_PROGRESS and
 * then gets one result.
 */
public class ClubRepository {

    /**
     * Preference key of the club access token; OtcRepository sends the value with its requests.
     */
    private static final String ACCESS_TOKEN_KEY = "accessToken";

    private final ClubService clubApi;
    private final QrCodeService qrCodeApi;
    private final DestinationDao destinationDao;
    private final UserDao userDao;
    private final PreferencesHelper preferences;
    private final ErrorMapper errorMapper;

    public ClubRepository(ClubService clubApi, QrCodeService qrCodeApi, DestinationDao destinationDao,
                          UserDao userDao, PreferencesHelper preferences, ErrorMapper errorMapper) {
        this.clubApi = clubApi;
        this.qrCodeApi = qrCodeApi;
        this.destinationDao = destinationDao;
        this.userDao = userDao;
        this.preferences = preferences;
        this.errorMapper = errorMapper;
    }

    /**
     * The device credential "serverToken:uuid" in Basic form; missing parts are left empty.
     */
    private String getDeviceAuthorization() {
        User user = userDao.getUser();
        String credential = String.format("%s:%s",
                user != null && user.getServerToken() != null ? user.getServerToken() : "",
                user != null && user.getUuid() != null ? user.getUuid() : "");
        return "Basic " + CryptoUtils.base64Encode(credential);
    }

    /**
     * Fetches a club access token for this device. On success the token is stored under
     * "accessToken" for the virtual-branch requests that follow.
     */
    public LiveData<LiveResponse<ClubTokenResponse>> getClubToken() {
        final MutableLiveData<LiveResponse<ClubTokenResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        clubApi.getClubToken(getDeviceAuthorization(), "DEVICE").enqueue(new Callback<ClubTokenResponse>() {
            @Override
            public void onResponse(Call<ClubTokenResponse> call, Response<ClubTokenResponse> response) {
                ClubTokenResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccessful()) {
                    preferences.putString(ACCESS_TOKEN_KEY, body.getData());
                    liveData.setValue(LiveResponse.of(body));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ClubTokenResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * Fetches an access token for one widget (a gateway or web service), named by scope.
     */
    public LiveData<LiveResponse<WidgetTokenResponse>> getWidgetToken(String scope) {
        final MutableLiveData<LiveResponse<WidgetTokenResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        clubApi.getWidgetToken(getDeviceAuthorization(), "DEVICE", scope).enqueue(new Callback<WidgetTokenResponse>() {
            @Override
            public void onResponse(Call<WidgetTokenResponse> call, Response<WidgetTokenResponse> response) {
                WidgetTokenResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccessful()) {
                    liveData.setValue(LiveResponse.of(body));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<WidgetTokenResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    /**
     * Sends the scanned (still encrypted) club QR content in the user's name. An answer whose
     * IsSuccess is false becomes a failure carrying its error code and message.
     */
    public LiveData<LiveResponse<SaveQRResponse>> saveQrCode(String data) {
        final MutableLiveData<LiveResponse<SaveQRResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        User user = userDao.getUser();
        CustomersClubRequest request = new CustomersClubRequest(data, user != null ? user.getUsername() : null);
        qrCodeApi.saveQrCodeContent(request).enqueue(new Callback<SaveQRResponse>() {
            @Override
            public void onResponse(Call<SaveQRResponse> call, Response<SaveQRResponse> response) {
                SaveQRResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isSuccess()) {
                    liveData.setValue(LiveResponse.of(body));
                } else if (response.isSuccessful() && body != null) {
                    liveData.setValue(LiveResponse.of(new CustomException(response.code(),
                            String.valueOf(body.getErrorCode()), body.getMessage())));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<SaveQRResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    public LiveData<List<Destination>> observeDestinations() {
        return destinationDao.observeAllDestinations();
    }

    public LiveData<List<Destination>> observeDestinationsByType(int type) {
        return destinationDao.observeDestinationsByType(type);
    }

    /**
     * A modifiable copy of all saved destinations; callers may sort it.
     */
    public List<Destination> getDestinations() {
        List<Destination> destinations = destinationDao.getAllDestinations();
        return destinations != null ? new ArrayList<>(destinations) : new ArrayList<>();
    }

    /**
     * The saved destination with this number (card, deposit, IBAN or mobile), or null.
     */
    public Destination findDestination(String number) {
        return destinationDao.getDestinationByNumber(number);
    }

    public void saveDestination(Destination destination) {
        destinationDao.insert(destination);
    }

    /** Stores the destination, a new one or a changed one (the insert replaces a row of the same number). */
    public void updateDestination(Destination destination) {
        destinationDao.insert(destination);
    }

    public void deleteDestination(Destination destination) {
        destinationDao.delete(destination);
    }
}
