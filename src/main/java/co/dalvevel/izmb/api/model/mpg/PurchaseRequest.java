/*
 * Carries the card details and references for a purchase call: source, payment reference, trace
 * number, card number, PIN, CVV2 and expiry date, plus a type and a bank that start with fixed
 * defaults. All values come in through the constructor and can be changed through setters, and
 * nothing is checked or formatted.
 */
package co.dalvevel.izmb.api.model.mpg;

import co.dalvevel.izmb.api.model.BasicRequest;

public class PurchaseRequest extends BasicRequest {
    /**
     * type and bank get their values at field initialization, before the constructor body runs.
     * Every new request therefore starts with these two set, and only setType or setBank changes
     * them.
     */
    private String type = "purchase";
    private String bank = "IRZAIR";
    private String source;
    private String payRef;
    private String traceNumber;
    private String card;
    private String pin;
    private String cvv2;
    private String expDate;

    /**
     * Assigns the seven arguments in order with no null or format checks, so pin, cvv2 and expDate
     * stay exactly as the strings passed in.
     */
    public PurchaseRequest(String source, String payRef, String traceNumber, String card, String pin, String cvv2,
            String expDate) {
        this.source = source;
        this.payRef = payRef;
        this.traceNumber = traceNumber;
        this.card = card;
        this.pin = pin;
        this.cvv2 = cvv2;
        this.expDate = expDate;
    }

    public String getBank() {
        return bank;
    }

    public String getCard() {
        return card;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getPayRef() {
        return payRef;
    }

    public String getPin() {
        return pin;
    }

    public String getSource() {
        return source;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getType() {
        return type;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setPayRef(String payRef) {
        this.payRef = payRef;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setType(String type) {
        this.type = type;
    }
}
