/*
 * Immutable request model that passes the caller token to BasicRequest and adds one bank token,
 * exposed by a getter.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositDetailRequest extends BasicRequest {
    private final String bankToken;

    public DepositDetailRequest(String token, String bankToken) {
        super(token);
        this.bankToken = bankToken;
    }

    public String getBankToken() {
        return bankToken;
    }
}
