/*
 * Mutable response holding a token plus process and request identifiers, all strings set through
 * setters and null until set. It has the same token field as ValidateResponse but no valid flag.
 */
package co.dalvevel.izmb.api.model.kyc;

import co.dalvevel.izmb.model.BasicResponse;

public class ValidationResponse extends BasicResponse {

    private String kycToken;
    private String processId;
    private String requestId;

    public String getKycToken() {
        return kycToken;
    }

    public String getProcessId() {
        return processId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setKycToken(String kycToken) {
        this.kycToken = kycToken;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
