/*
 * Immutable reply to the two-phase login, carrying a session identifier and an encryption code on
 * top of BasicResponse.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.model.BasicResponse;

public class TwoPhaseLoginResponse extends BasicResponse {

    private final String sessionID;
    private final String encryptCode;

    public TwoPhaseLoginResponse(String sessionID, String encryptCode) {
        this.sessionID = sessionID;
        this.encryptCode = encryptCode;
    }

    public String getEncryptCode() {
        return encryptCode;
    }

    public String getSessionID() {
        return sessionID;
    }
}
