/*
 * Gson-mapped reply to a token refresh. It carries a refresh token, an access-token creation date
 * kept as a string, and success, error-code and message fields, all changeable through setters.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {

    /**
     * The Java name accessTokenCreteDate differs from the JSON key AccessTokenCreateDate. The
     * getter and setter follow the Java name, so callers use getAccessTokenCreteDate.
     */
    @SerializedName("AccessTokenCreateDate")
    private String accessTokenCreteDate;

    /**
     * Primitive, so a reply without ErrorCode reads 0 and one without IsSuccess reads false.
     */
    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("RefreshToken")
    private String refreshToken;

    public RefreshTokenResponse() {
    }

    public String getAccessTokenCreteDate() {
        return accessTokenCreteDate;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAccessTokenCreteDate(String accessTokenCreteDate) {
        this.accessTokenCreteDate = accessTokenCreteDate;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
