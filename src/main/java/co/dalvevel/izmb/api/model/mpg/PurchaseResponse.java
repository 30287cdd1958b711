/*
 * Holds the result of a purchase on top of BasicResponse: the amount, a follow-up code, the trace
 * number and a transaction serial, each read and written through plain accessors.
 */
package co.dalvevel.izmb.api.model.mpg;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchaseResponse extends BasicResponse {
    /**
     * A long defaults to zero, so an unset amount reads as 0 rather than null.
     */
    private long amount;
    private String followupCode;
    private String traceNumber;
    private String txSerial;

    public long getAmount() {
        return amount;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getTxSerial() {
        return txSerial;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setFollowupCode(String followupCode) {
        this.followupCode = followupCode;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setTxSerial(String txSerial) {
        this.txSerial = txSerial;
    }
}
