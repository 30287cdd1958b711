/*
 * Response naming the deposit and loan that an automatic payment applies to, on top of the
 * BasicResponse fields.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

public class LoanAutoPaymentResponse extends BasicResponse {

    private String depositNumber;
    private String loanNumber;

    /**
     * Leaves both numbers null; only the two-argument constructor fills them.
     */
    public LoanAutoPaymentResponse() {
    }

    public LoanAutoPaymentResponse(String depositNumber, String loanNumber) {
        this.depositNumber = depositNumber;
        this.loanNumber = loanNumber;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getLoanNumber() {
        return loanNumber;
    }
}
