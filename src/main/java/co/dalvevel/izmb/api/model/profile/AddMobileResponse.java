/*
 * Immutable BasicResponse carrying one mobile number, set by the constructor and read back by
 * getMobileNumber.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class AddMobileResponse extends BasicResponse {
    private final String mobileNumber;

    public AddMobileResponse(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
