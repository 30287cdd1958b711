/*
 * Immutable request carrying a mobile number and device details: identity, os, name and app
 * version. It extends no other class.
 */
package co.dalvevel.izmb.api.model.profile;

public class RegisterRequest {

    private final String mobileNumber;
    private final String deviceIdentity;
    private final String deviceOs;
    private final String deviceName;
    private final String appVersion;

    /**
     * Five String parameters in a row, so a swapped pair compiles silently.
     */
    public RegisterRequest(String mobileNumber,
                           String deviceIdentity,
                           String deviceOs,
                           String deviceName,
                           String appVersion) {
        this.mobileNumber = mobileNumber;
        this.deviceIdentity = deviceIdentity;
        this.deviceOs = deviceOs;
        this.deviceName = deviceName;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceIdentity() {
        return deviceIdentity;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the same deviceOs field as getDeviceOs; the two getters differ only in letter case,
     * so both names read one value.
     */
    public String getDeviceOS() {
        return deviceOs;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
