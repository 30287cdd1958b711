/*
 * Result of a loan payment: amount, deposit and loan numbers, loan title, rrn and tracking code,
 * alongside the BasicResponse fields.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

public class PayLoanResponse extends BasicResponse {

    private long amount;
    private String depositNumber;
    private String loanNumber;
    private String loanTitle;
    private String rrn;
    private String trackingCode;

    /**
     * Leaves amount at 0 and every string field null.
     */
    public PayLoanResponse() {
    }

    /**
     * amount is the fourth argument, between loanTitle and rrn, while the other five parameters
     * are Strings, so a shifted string argument compiles unnoticed.
     */
    public PayLoanResponse(String depositNumber, String loanNumber, String loanTitle, long amount, String rrn, String trackingCode) {
        this.depositNumber = depositNumber;
        this.loanNumber = loanNumber;
        this.loanTitle = loanTitle;
        this.rrn = rrn;
        this.trackingCode = trackingCode;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTrackingCode() {
        return trackingCode;
    }
}
