/*
 * Mutable validation result extending BasicResponse: a token string and a valid flag, set through
 * setters after the implicit no-argument constructor, so valid defaults to false and kycToken to
 * null.
 */
package co.dalvevel.izmb.api.model.kyc;

import co.dalvevel.izmb.model.BasicResponse;

public class ValidateResponse extends BasicResponse {

    private String kycToken;
    private boolean valid;

    public String getKycToken() {
        return kycToken;
    }

    public boolean isValid() {
        return valid;
    }

    public void setKycToken(String kycToken) {
        this.kycToken = kycToken;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
