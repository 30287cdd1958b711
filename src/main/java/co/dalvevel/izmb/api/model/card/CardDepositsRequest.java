/*
 * Immutable request naming one card by bank token, bank and PAN, used to ask for that card's
 * deposits.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardDepositsRequest extends BasicRequest {

    private final String pan;
    private final String bankToken;
    private final String bank;

    /**
     * Takes the token before the bank, the reverse of CardDepositUpdateRequest; both are Strings,
     * so swapping them still compiles.
     */
    public CardDepositsRequest(String bankToken, String bank, String pan) {
        this.pan = pan;
        this.bankToken = bankToken;
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getPan() {
        return pan;
    }
}
