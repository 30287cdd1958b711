/*
 * Gson-mapped answer to a push-service login, adding the user fields to BasicResponse.
 */
package co.dalvevel.izmb.api.model.push;

import co.dalvevel.izmb.model.BasicResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in push-service user: its id, a fresh token, and the full name and mobile stored
 * for it.
 */
public class LoginUserResponse extends BasicResponse {

    @SerializedName("user_id")
    private String userId;

    /**
     * token and mobile have no annotation, so Gson matches them by field name.
     */
    private String token;

    /**
     * Maps the JSON key full_name onto fullName.
     */
    @SerializedName("full_name")
    private String fullName;

    private String mobile;

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
