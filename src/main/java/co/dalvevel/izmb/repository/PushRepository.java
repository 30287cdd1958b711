/*
 * Registers the app user with a push notification server and records progress in the latest
 * PushNotification row. registerUser creates the remote account, joinApp sends the device id and
 * Firebase token using the stored bearer token, and loginUser gets a fresh token for an existing
 * account. Each server answer writes a nextCall code into that row, which observers read through
 * getNextCallStatus: 2 after create or login succeeds, 4 after join succeeds, 1 after join fails,
 * 3 for a 503 at create, and -1 for other create or login errors. Transport failures only log and
 * leave the row unchanged.
 */
package co.dalvevel.izmb.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.push.CreateUserRequest;
import co.dalvevel.izmb.api.model.push.CreateUserResponse;
import co.dalvevel.izmb.api.model.push.JoinAppRequest;
import co.dalvevel.izmb.api.model.push.JoinAppResponse;
import co.dalvevel.izmb.api.model.push.LoginUserRequest;
import co.dalvevel.izmb.api.model.push.LoginUserResponse;
import co.dalvevel.izmb.db.dao.PushNotificationDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.PushNotification;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.service2.PushApi;
import co.dalvevel.izmb.util.DeviceInfo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushRepository {

    private PushApi pushApi;
    private PushNotificationDao pushDao;
    private UserDao userDao;
    private DeviceInfo deviceInfo;

    public PushRepository(PushApi pushApi, PushNotificationDao pushDao, UserDao userDao, DeviceInfo deviceInfo) {
        this.pushApi = pushApi;
        this.pushDao = pushDao;
        this.userDao = userDao;
        this.deviceInfo = deviceInfo;
    }

    /**
     * The request carries the username twice, the server UUID, and a password derived from the
     * username by deviceInfo.hashString, so loginUser can rebuild the same password from the
     * username.
     */
    public void registerUser() {
        String mobile = userDao.getUser().getUsername();
        String fullName = userDao.getUser().getServerUUID();
        String password = deviceInfo.hashString(mobile);
        CreateUserRequest request = new CreateUserRequest(mobile, fullName, mobile, password);
        pushApi.createUser(request).enqueue(new Callback<CreateUserResponse>() {
            @Override
            public void onResponse(Call<CreateUserResponse> call, Response<CreateUserResponse> response) {
                PushNotification pushNotification;
                boolean isNew = false;
                // Reuses the latest stored row if one exists and otherwise starts a new one; isNew
                // decides between insert and update at the end.
                if (pushDao.findLatest() == null) {
                    pushNotification = new PushNotification();
                    isNew = true;
                } else {
                    pushNotification = pushDao.findLatest();
                }

                pushNotification.setFullName(mobile);
                pushNotification.setUsername(fullName);
                pushNotification.setMobile(mobile);
                pushNotification.setPassword(password);

                // Success needs both an HTTP 2xx and a body status of 200. Only then are the user
                // id and token stored, and joinApp depends on that token.
                if (response.isSuccessful() && response.body().getStatus() == 200) {
                    pushNotification.setUserId(response.body().getUserId());
                    pushNotification.setToken(response.body().getToken());
                    pushNotification.setNextCall(2);
                } else {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A 503 status gets its own nextCall value, and every other error
                        // becomes -1.
                        if (response.isSuccessful()) {
                            pushNotification.setNextCall(response.body().getStatus() == 503 ? 3 : -1);
                        } else {
                            // For an HTTP error, the status is read from the JSON error body
                            // parsed as BasicResponse. Reading the body can throw IOException,
                            // which is caught below and gives -1.
                            BasicResponse basicResponse = new Gson().fromJson(response.errorBody().string(), BasicResponse.class);
                            pushNotification.setNextCall(basicResponse.getStatus() == 503 ? 3 : -1);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        pushNotification.setNextCall(-1);
                    }
                }
                // The row is saved for every server answer, so nextCall always reflects the last
                // reply received.
                if (isNew) {
                    pushDao.insert(pushNotification);
                } else {
                    pushDao.update(pushNotification);
                }
            }

            @Override
            public void onFailure(Call<CreateUserResponse> call, Throwable t) {
                // A transport failure leaves the stored row and its nextCall as they were.
                Log.e("PushRepository", "onFailure: ", t);
            }
        });
    }

    /**
     * Returns the row that the registration steps read and write.
     */
    public PushNotification getNotification(){
        return pushDao.findLatest();
    }

    /**
     * Observable nextCall code, changing whenever one of the callbacks here updates the row.
     */
    public LiveData<Integer> getNextCallStatus() {
        return pushDao.observeNextCall();
    }

    /**
     * Needs a stored row holding a token from registerUser or loginUser, because that token
     * becomes the bearer header. Sends the Android id and the current Firebase registration token.
     */
    public void joinApp() {
        String tokenHeader = "bearer " + pushDao.findLatest().getToken();
        String deviceId = deviceInfo.getAndroidId();
        String deviceToken = FirebaseInstanceId.getInstance().getToken();

        JoinAppRequest request = new JoinAppRequest(deviceId, deviceToken);
        pushApi.joinApp(tokenHeader, request).enqueue(new Callback<JoinAppResponse>() {
            @Override
            public void onResponse(Call<JoinAppResponse> call, Response<JoinAppResponse> response) {
                PushNotification pushNotification = pushDao.findLatest();
                // Any reply other than HTTP 2xx with body status 200 sets 1.
                pushNotification.setNextCall(response.isSuccessful() && response.body().getStatus() == 200 ? 4 : 1);
                pushDao.update(pushNotification);
            }

            @Override
            public void onFailure(Call<JoinAppResponse> call, Throwable t) {
                Log.e("PushRepository", "onFailure: ", t);
            }
        });
    }

    /**
     * Rebuilds the same name and password that registerUser sent. On success the latest row takes
     * the server's user id, token, full name and mobile, with nextCall 2; otherwise it gets -1. A
     * stored row must already exist, since it is updated rather than inserted.
     */
    public void loginUser() {
        String fullName = userDao.getUser().getServerUUID();
        String password = deviceInfo.hashString(userDao.getUser().getUsername());
        LoginUserRequest request = new LoginUserRequest(fullName, password);
        pushApi.loginUser(request).enqueue(new Callback<LoginUserResponse>() {
            @Override
            public void onResponse(Call<LoginUserResponse> call, Response<LoginUserResponse> response) {
                PushNotification pushNotification = pushDao.findLatest();

                if (response.isSuccessful() && response.body().getStatus() == 200) {
                    pushNotification.setUserId(response.body().getUserId());
                    pushNotification.setToken(response.body().getToken());
                    pushNotification.setFullName(response.body().getFullName());
                    pushNotification.setMobile(response.body().getMobile());
                    pushNotification.setNextCall(2);
                } else {
                    pushNotification.setNextCall(-1);
                }
                pushDao.update(pushNotification);
            }

            @Override
            public void onFailure(Call<LoginUserResponse> call, Throwable t) {
                Log.e("PushRepository", "onFailure: ", t);
            }
        });
    }
}
