package co.dalvevel.izmb.api.model.push;

import co.dalvevel.izmb.model.BasicResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The push-service user just created and the token its later calls are sent with.
 */
public class CreateUserResponse extends BasicResponse {

    @SerializedName("user_id")
    private String userId;

    private String token;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
