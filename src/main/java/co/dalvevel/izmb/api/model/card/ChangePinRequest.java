/*
 * Immutable request to change a card's PIN, holding the current PIN, CVV2, expiration and the new
 * PIN.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChangePinRequest extends BasicRequest {
    private final String newPin;
    private final String pin;
    private final String cvv2;
    private final String expiration;

    /**
     * The new PIN is the last argument even though it is the first field; passing it first would
     * silently swap it with the current PIN.
     */
    public ChangePinRequest(String pin, String cvv2, String expiration, String newPin) {
        this.newPin = newPin;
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

    public String getNewPin() {
        return newPin;
    }

    public String getPin() {
        return pin;
    }
}
