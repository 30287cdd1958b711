/*
 * Request for the loans that are ready to pay, holding cif and a bank token.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ReadyToPayLoansRequest extends BasicRequest {
    private final String bankToken;

    public ReadyToPayLoansRequest(String cif, String bankToken) {
        // Assigns cif directly instead of calling super(cif), so it depends on BasicRequest having
        // a no-argument constructor and a cif field visible here.
        this.cif = cif;
        this.bankToken = bankToken;
    }

    public String getBankToken() {
        return bankToken;
    }
}
