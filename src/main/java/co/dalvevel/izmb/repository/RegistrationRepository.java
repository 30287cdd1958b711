/*
 * Runs a two-step device registration against ProfileApi and keeps the local user row in step.
 * register() sends the mobile number with device details. On a status-200 body it replaces any
 * stored user with one holding the returned mobile number, the device id and the UUID. verify()
 * then sends the verification data and writes the server token, contract and clock difference onto
 * that same stored user. Both methods report through ResultCallback or ErrorCallback from inside
 * Retrofit's callback, never by return value.
 */
package co.dalvevel.izmb.repository;

import android.os.Build;

import co.dalvevel.izmb.api.model.profile.RegisterRequest;
import co.dalvevel.izmb.api.model.profile.RegisterResponse;
import co.dalvevel.izmb.api.model.profile.VerifyResponse;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.service2.ErrorCallback;
import co.dalvevel.izmb.service2.ProfileApi;
import co.dalvevel.izmb.service2.ResultCallback;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.DeviceInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Response;

public class RegistrationRepository {
    private final UserDao userDao;
    private final DeviceInfo deviceInfo;
    private final ProfileApi authApi;
    private final ErrorMapper errorMapper;

    public RegistrationRepository(UserDao userDao, DeviceInfo deviceInfo, ProfileApi authApi, ErrorMapper errorMapper) {
        this.userDao = userDao;
        this.deviceInfo = deviceInfo;
        this.authApi = authApi;
        this.errorMapper = errorMapper;
    }

    public void register(String mobileNumber, ResultCallback listener, ErrorCallback errorListener) {
        String deviceId = deviceInfo.getAndroidId();
        String deviceCode = deviceInfo.getVersionCode();
        // Model then manufacturer, joined by one space: a model value M and a manufacturer value F
        // give M F.
        String deviceModel = Build.MODEL + " " + Build.MANUFACTURER;

        RegisterRequest request = new RegisterRequest(mobileNumber, deviceId, "Android", deviceModel, deviceCode);

        Call<RegisterResponse> call = authApi.register(request);

        call.enqueue(new retrofit2.Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {

                // Both isSuccessful() and a body status of 200 are required. Any other body status
                // is reported with the body's own message.
                if (response.isSuccessful() && response.body().getStatus() == 200) {

                    RegisterResponse data = response.body();

                    // Removes the currently stored user before inserting the new one, so
                    // registering again replaces that row instead of adding a second one beside
                    // it.
                    if (userDao.count() > 0)
                        userDao.delete(userDao.getUser());

                    // The other constructor arguments are null here. verify() later sets the
                    // server token, contract and time difference on this row.
                    userDao.insert(new User(
                            null,
                            data.getMobileNumber(),
                            null,
                            deviceId,
                            null,
                            data.getUuid(),
                            null,
                            null));

                    listener.onResult(data);
                } else if (response.isSuccessful()) {
                    // HTTP success with a non-200 body status: the body itself is turned into the
                    // error through the static toException.
                    errorListener.onError(ErrorMapper.toException(response.body()));
                } else {
                    // HTTP error status: the error body is mapped through the injected
                    // errorMapper.
                    errorListener.onError(errorMapper.mapError(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable error) {
                errorListener.onError(errorMapper.mapFailure(error));
            }
        });
    }

    public void verify(String mobileNumber, String verificationCode, String nationalCode, String birthDate, ResultCallback listener, ErrorCallback errorListener) {

        String deviceId = deviceInfo.getAndroidId();
        String osVersion = deviceInfo.getOsVersion();

        String pushNotificationToken = null;
        try {
            // If fetching the push token throws, the stack trace is printed and verification still
            // goes ahead with a null token.
            pushNotificationToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<VerifyResponse> call = authApi.verifyDevice(deviceId, pushNotificationToken, osVersion, mobileNumber, verificationCode, nationalCode, birthDate);

        call.enqueue(new retrofit2.Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {

                if (response.isSuccessful() && response.body().getStatus() == 200) {

                    VerifyResponse data = response.body();
                    // Updates the row stored by register(), so register() must have succeeded on
                    // this device before verify() reaches this branch.
                    User user = userDao.getUser();
                    user.setServerToken(data.getToken());
                    user.setContract(data.getContract());
                    // Stores the local clock minus the server time. With a local reading of
                    // 1,000,500 and a getNow() of 1,000,000, the stored difference is 500.
                    user.setDifferTime(System.currentTimeMillis() - data.getNow());
                    userDao.update(user);

                    listener.onResult(data);
                } else if (response.isSuccessful()) {
                    errorListener.onError(ErrorMapper.toException(response.body()));
                } else {
                    errorListener.onError(errorMapper.mapError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable error) {
                errorListener.onError(errorMapper.mapFailure(error));
            }
        });
    }
}
