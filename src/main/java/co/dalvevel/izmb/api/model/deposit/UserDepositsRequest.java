/*
 * Holds only a bank token. Unlike the other request models, it does not extend BasicRequest, so it
 * carries no caller token.
 */
package co.dalvevel.izmb.api.model.deposit;

public class UserDepositsRequest {
    private final String bankToken;

    public UserDepositsRequest(String bankToken) {
        this.bankToken = bankToken;
    }

    public String getBankToken() {
        return bankToken;
    }
}
