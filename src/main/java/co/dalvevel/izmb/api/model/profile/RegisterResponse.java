/*
 * BasicResponse carrying a mobile number, a uuid and a firstLogin flag; toString lists only those
 * three, not the inherited fields.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class RegisterResponse extends BasicResponse {

    private String mobileNumber;
    private String uuid;
    private boolean firstLogin;

    /**
     * Leaves both strings null and firstLogin false, so an instance built this way reports
     * isFirstLogin as false.
     */
    public RegisterResponse() {
    }

    public RegisterResponse(int code, String message, String description, String mobileNumber, String uuid, boolean firstLogin) {
        // The int code, message and description go to BasicResponse; only the remaining three are
        // kept here.
        super(code, message, description);
        this.mobileNumber = mobileNumber;
        this.uuid = uuid;
        this.firstLogin = firstLogin;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    @Override
    public String toString() {
        return "RegisterResponse{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", uuid='" + uuid + '\'' +
                ", firstLogin=" + firstLogin +
                '}';
    }
}
