/*
 * Immutable request carrying a mobile value and a request id; the request id sits in this class's
 * own field, not in BasicRequest.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.api.model.BasicRequest;

public class UnregisterCardsRequest extends BasicRequest {
    private final String mobile;
    private final String requestId;

    public UnregisterCardsRequest(String mobile, String requestId) {
        this.mobile = mobile;
        this.requestId = requestId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRequestId() {
        return requestId;
    }
}
