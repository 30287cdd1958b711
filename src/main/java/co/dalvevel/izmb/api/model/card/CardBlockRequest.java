/*
 * Immutable holder for the PIN, CVV2 and expiration used to block a card; unlike most request
 * types here it does not extend BasicRequest.
 */
package co.dalvevel.izmb.api.model.card;

public class CardBlockRequest {
    private final String pin;
    private final String cvv2;
    private final String expiration;

    public CardBlockRequest(String pin, String cvv2, String expiration) {
        this.pin = pin;
        this.cvv2 = cvv2;
        this.expiration = expiration;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getPin() {
        return pin;
    }
}
