/*
 * Gson-mapped token reply in which each field is bound to a capitalized JSON key through
 * SerializedName. Besides access and refresh tokens with their creation dates, it carries the
 * customer number, mobile, username and password, plus a success flag, an error code and a
 * message. Every field has a getter and a setter, so an instance can start empty and be changed
 * later. It shares its simple name with the customer-package TokenResponse, so the import decides
 * which one a caller gets.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("AccessToken")
    private String accessToken;

    /**
     * Creation dates stay as raw strings, and no parsing into date types happens in this class.
     */
    @SerializedName("AccessTokenCreateDate")
    private String accessTokenCreateDate;

    @SerializedName("CustomerNumber")
    private String customerNumber;

    /**
     * Primitive, so a reply without ErrorCode or IsSuccess gives 0 and false rather than null.
     */
    @SerializedName("ErrorCode")
    private int errorCode;

    /**
     * The backing field is named isSuccess, while its accessors are isSuccess() and setSuccess.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("Password")
    private String password;

    @SerializedName("RefreshToken")
    private String refreshToken;

    @SerializedName("RefreshTokenCreateDate")
    private String refreshTokenCreateDate;

    @SerializedName("Username")
    private String username;

    /**
     * Empty constructor; every String field stays null until set.
     */
    public TokenResponse() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenCreateDate() {
        return accessTokenCreateDate;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenCreateDate() {
        return refreshTokenCreateDate;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenCreateDate(String accessTokenCreateDate) {
        this.accessTokenCreateDate = accessTokenCreateDate;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenCreateDate(String refreshTokenCreateDate) {
        this.refreshTokenCreateDate = refreshTokenCreateDate;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
