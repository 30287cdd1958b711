/*
 * Immutable request for a card's activity log, holding bank, PAN and card credentials (PIN, CVV2,
 * expiry) plus length and offset integers; each value is copied from the constructor with no
 * checks.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardLogsRequest extends BasicRequest {
    private final String bank;
    private final String pan;
    private final String pin;
    private final String cvv2;
    private final String exp;
    /**
     * Length and offset are kept as given; nothing here rejects zero or negative values, so any
     * range rule is the receiver's job.
     */
    private final int length;
    private final int offset;

    public CardLogsRequest(String bank, String pan, String pin, String cvv2, String exp, int length, int offset) {
        this.bank = bank;
        this.pan = pan;
        this.pin = pin;
        this.cvv2 = cvv2;
        this.exp = exp;
        this.length = length;
        this.offset = offset;
    }

    public String getBank() {
        return bank;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExp() {
        return exp;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getPan() {
        return pan;
    }

    public String getPin() {
        return pin;
    }
}
