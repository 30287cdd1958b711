/*
 * Holds the reply to a push join call, adding the user ID, app ID and device UUID, read from the
 * keys user_id, app_id and device_uuid, to the fields of BasicResponse.
 */
package co.dalvevel.izmb.api.model.push;

import co.dalvevel.izmb.model.BasicResponse;

import com.google.gson.annotations.SerializedName;

public class JoinAppResponse extends BasicResponse {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("device_uuid")
    private String deviceUUID;

    public String getAppId() {
        return appId;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    /**
     * Reads and writes the status field declared in BasicResponse, which must therefore be visible
     * to this subclass from another package.
     */
    @Override
    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
