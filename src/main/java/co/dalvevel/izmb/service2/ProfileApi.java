/*
 * Retrofit endpoints for profile registration, device verification, device listing and disabling,
 * and fetching the current profile. verifyDevice is the only form-encoded call: it sends the code
 * and introducer mobile as form fields and passes device and push details as headers. The other
 * calls use a JSON body or none.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.profile.DeviceDisableResponse;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.api.model.profile.ProfileResponse;
import co.dalvevel.izmb.api.model.profile.RegisterRequest;
import co.dalvevel.izmb.api.model.profile.RegisterResponse;
import co.dalvevel.izmb.api.model.profile.VerifyResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ProfileApi {

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("profile/register")
    Call<RegisterResponse> register(
            @Body RegisterRequest registerRequest
    );

    /**
     * pushProvider is fixed to fcm. The uuid argument goes to the Device header, not to the {uuid}
     * placeholder, which is filled by dmsUid while {number} takes the mobile number.
     */
    @FormUrlEncoded
    @POST("profile/verify/{uuid}/{number}")
    @Headers({"Content-Type: application/x-www-form-urlencoded",
            "pushProvider: fcm"})
    Call<VerifyResponse> verifyDevice(
            @Header("Device") String uuid,
            @Header("pushToken") String pushToken,
            @Header("osVersion") String osVersion,
            @Path("uuid") String dmsUid,
            @Path("number") String mobileNumber,
            @Field("code") String code,
            @Field("introducerMobile") String introducerMobile
    );

    /**
     * Lies under a noauth path and is keyed only by the device id in the URL; no body is sent.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("auto/auth/noauth/devices/{device}/disable")
    Call<DeviceDisableResponse> disableDevice(
            @Path("device") String device
    );

    /**
     * ACTIVE is a fixed path segment, so this call can list only devices in that state.
     */
    @GET("auto/auth/noauth/devices/ACTIVE")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<DeviceListResponse> getActiveDevices();

    /**
     * Sends the push token and OS version as headers on each profile fetch, with pushProvider
     * fixed to fcm.
     */
    @Headers({"Accept: application/json",
            "pushProvider: fcm"})
    @GET("profile/me")
    Call<ProfileResponse> getProfile(
            @Header("pushToken") String pushToken,
            @Header("osVersion") String osVersion
    );

}
