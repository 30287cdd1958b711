package co.dalvevel.izmb.model;

/**
 * Status, error code and message that every server answer carries. A body without a status
 * (status 0) or with a 2xx status counts as successful.
 */
public class BasicResponse {

    protected int status;
    protected String error;
    protected String message;

    public BasicResponse() {
    }

    public BasicResponse(int status, String error, String message) {
        this.status = status;
        this.error = error;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccessful() {
        return status == 0 || (status >= 200 && status < 300);
    }

    @Override
    public String toString() {
        return "BasicResponse{status=" + status + ", error='" + error + "', message='" + message + "'}";
    }
}
