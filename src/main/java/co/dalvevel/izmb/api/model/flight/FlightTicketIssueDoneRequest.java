/*
 * Carries the payment result sent to finish issuing a ticket: bank, bank token, source, trace
 * number, transaction pass and a type. All values are plain strings passed in through the
 * constructor.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;

/**
 * Every field is a String, and none is checked or transformed here.
 */
public class FlightTicketIssueDoneRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String source;
    private String traceNumber;
    private String txPass;
    private String type;

    /**
     * The parameter order is type, bank, source, bankToken, traceNumber, txPass, which differs
     * from the field declaration order. Callers must pass arguments in this order.
     */
    public FlightTicketIssueDoneRequest(String type, String bank, String source, String bankToken, String traceNumber, String txPass) {
        this.type = type;
        this.bank = bank;
        this.source = source;
        this.bankToken = bankToken;
        this.traceNumber = traceNumber;
        this.txPass = txPass;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getSource() {
        return source;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getTxPass() {
        return txPass;
    }

    public String getType() {
        return type;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setTxPass(String txPass) {
        this.txPass = txPass;
    }

    public void setType(String type) {
        this.type = type;
    }
}
