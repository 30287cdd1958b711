/*
 * Request for setting up an automatic loan payment: cif goes to the BasicRequest base, and the
 * bank token and deposit number are stored here, set only by the constructor.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoanAutoPaymentRequest extends BasicRequest {

    private String bankToken;
    private String depositNumber;

    public LoanAutoPaymentRequest(String cif, String bankToken, String depositNumber) {
        super(cif);
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDepositNumber() {
        return depositNumber;
    }
}
