/*
 * Immutable request for a login ticket that carries a bank identifier and a bank token on top of
 * BasicRequest, both fixed by the constructor.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoginTicketRequest extends BasicRequest {

    private final String bank;
    private final String bankToken;

    public LoginTicketRequest(String bank, String bankToken) {
        this.bank = bank;
        this.bankToken = bankToken;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }
}
