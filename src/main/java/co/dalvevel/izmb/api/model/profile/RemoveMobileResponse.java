/*
 * Immutable BasicResponse carrying one mobile number, set by the constructor; same shape as
 * AddMobileResponse.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class RemoveMobileResponse extends BasicResponse {
    private final String mobileNumber;

    public RemoveMobileResponse(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
