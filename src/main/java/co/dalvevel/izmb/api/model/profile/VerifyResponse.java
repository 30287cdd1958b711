/*
 * Immutable BasicResponse adding a token, a contract and a long now value, with the int code,
 * message and description handed to BasicResponse.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class VerifyResponse extends BasicResponse {
    private final String token;
    private final String contract;
    private final long now;

    public VerifyResponse(int code, String message, String description, String token, String contract, long now) {
        super(code, message, description);
        this.token = token;
        this.contract = contract;
        this.now = now;
    }

    public String getContract() {
        return contract;
    }

    public long getNow() {
        return now;
    }

    public String getToken() {
        return token;
    }

    /**
     * Lists token, contract and now only, leaving inherited fields out, e.g. token "t", contract
     * null, now 5 give VerifyResponse{token='t', contract='null', now=5}.
     */
    @Override
    public String toString() {
        return "VerifyResponse{" +
                "token='" + token + '\'' +
                ", contract='" + contract + '\'' +
                ", now=" + now +
                '}';
    }
}
