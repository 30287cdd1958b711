/*
 * Request for one customer's loan detail: cif goes to BasicRequest, and the bank token is kept in
 * a final field.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoanDetailRequest extends BasicRequest {

    private final String bankToken;

    public LoanDetailRequest(String cif, String bankToken) {
        super(cif);
        this.bankToken = bankToken;
    }

    public String getBankToken() {
        return bankToken;
    }
}
