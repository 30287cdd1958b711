/*
 * Carries the body of a push-registration call: a device UUID and a OneSignal token, plus app
 * credentials, channel flags and an OS name that the constructor fixes. Gson writes each annotated
 * field under the snake_case key given in its @SerializedName, so renaming the Java field does not
 * change those keys. Callers build it with the two-argument constructor and may then change any
 * field through its setter before serialization. Nothing here validates the values.
 */
package co.dalvevel.izmb.api.model.push;

import com.google.gson.annotations.SerializedName;

public class JoinAppRequest {

    @SerializedName("app_auth")
    private String appAuth;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("device_uuid")
    private String deviceUUID;


    @SerializedName("onesignal")
    private boolean oneSignal;

    @SerializedName("onesignal_token")
    private String oneSignalToken;

    private boolean integrate;
    private boolean sms;
    private boolean email;
    private boolean push;

    private String os;

    /**
     * Only the device UUID and token come from the caller; every other field gets a constant, so
     * push and oneSignal start true while integrate, sms and email start false.
     */
    public JoinAppRequest(String deviceUUID, String oneSignalToken) {
        this.deviceUUID = deviceUUID;
        this.oneSignalToken = oneSignalToken;

        appId = "YOUR_APP_ID";
        appAuth = "YOUR_APP_AUTH";

        integrate = false;
        sms = false;
        email = false;
        push = true;
        oneSignal = true;

        // os is always "android" after construction; only setOS changes it.
        os = "android";
    }

    public String getAppAuth() {
        return appAuth;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getOS() {
        return os;
    }

    public String getOneSignalToken() {
        return oneSignalToken;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isIntegrate() {
        return integrate;
    }

    public boolean isOneSignal() {
        return oneSignal;
    }

    public boolean isPush() {
        return push;
    }

    public boolean isSms() {
        return sms;
    }

    public void setAppAuth(String appAuth) {
        this.appAuth = appAuth;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setIntegrate(boolean integrate) {
        this.integrate = integrate;
    }

    public void setOS(String os) {
        this.os = os;
    }

    public void setOneSignal(boolean oneSignal) {
        this.oneSignal = oneSignal;
    }

    public void setOneSignalToken(String oneSignalToken) {
        this.oneSignalToken = oneSignalToken;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

}
