/*
 * Immutable request model that hands the caller token to BasicRequest and keeps a separate bank
 * token behind a single getter.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositBalanceRequest extends BasicRequest {
    private final String bankToken;

    public DepositBalanceRequest(String token, String bankToken) {
        super(token);
        this.bankToken = bankToken;
    }

    public String getBankToken() {
        return bankToken;
    }
}
