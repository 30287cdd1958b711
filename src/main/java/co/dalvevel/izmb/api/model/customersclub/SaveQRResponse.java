package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to saving a scanned club QR code: whether it was accepted, a message for the user and
 * an optional link to open.
 */
public class SaveQRResponse {

    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Url")
    private String url;

    public SaveQRResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
