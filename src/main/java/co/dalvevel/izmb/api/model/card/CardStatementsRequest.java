/*
 * Immutable paging request for card statements, carrying bank, bank token, PAN and credentials
 * (PIN, CVV2, expiry) together with length and offset; it has the same shape as CardLogsRequest
 * with bankToken added.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardStatementsRequest extends BasicRequest {
    private final String bank;
    private final String bankToken;
    private final String pan;
    private final String pin;
    private final String cvv2;
    private final String exp;
    private final int length;
    private final int offset;

    /**
     * Eight arguments, six of them Strings, in the order bank, token, PAN, PIN, CVV2, expiry;
     * swapping two strings still compiles, so callers must keep this order. Length and offset are
     * stored unchecked.
     */
    public CardStatementsRequest(String bank, String bankToken, String pan, String pin, String cvv2, String exp, int length, int offset) {
        this.bank = bank;
        this.bankToken = bankToken;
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

    public String getBankToken() {
        return bankToken;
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
