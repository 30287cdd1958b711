/*
 * Payment request for buying a gift card, extending BasicRequest. The constructor takes the
 * caller-supplied source, trace number, pin, cvv2 and expiry date. It fixes the rest itself: type
 * "purchase", bank "IRZAIR" and peyvand false. Setters can overwrite every field, including those
 * fixed values, so a caller who needs other values sets them after construction.
 */
package co.dalvevel.izmb.api.model.giftcard;

import co.dalvevel.izmb.api.model.BasicRequest;

public class PurchaseGiftCardRequest extends BasicRequest {
    private String type;
    private String bank;
    private String source;
    private String traceNumber;
    private String pin;
    private String cvv2;
    private String expDate;
    /**
     * The constructor always sets this to false, so setPeyvand is the only way to turn it on.
     */
    private boolean peyvand;

    /**
     * expDate is kept as a String, so its format is whatever the caller passes, and nothing here
     * parses or checks it.
     */
    public PurchaseGiftCardRequest(String source, String traceNumber, String pin, String cvv2, String expDate) {
        this.type = "purchase";
        this.bank = "IRZAIR";
        this.source = source;
        this.traceNumber = traceNumber;
        this.pin = pin;
        this.cvv2 = cvv2;
        this.expDate = expDate;
        this.peyvand = false;
    }

    public String getBank() {
        return bank;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpDate() {
        return expDate;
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

    public boolean isPeyvand() {
        return peyvand;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setPeyvand(boolean peyvand) {
        this.peyvand = peyvand;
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
