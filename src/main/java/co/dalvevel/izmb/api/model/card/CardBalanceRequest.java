/*
 * Immutable request carrying the card credentials for a balance lookup: a bank token plus PIN,
 * CVV2 and expiration, with its type always set to "card". It extends BasicRequest, so any shared
 * request fields come from there.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardBalanceRequest extends BasicRequest {
    private final String type;
    private final String bankToken;
    private final String sourcePin;
    private final String sourceExpiration;
    private final String sourceCvv2;

    /**
     * The arguments run token, PIN, CVV2, expiration, which is not the field order, so callers
     * must pass CVV2 before expiration.
     */
    public CardBalanceRequest(String bankToken, String sourcePin, String sourceCvv2, String sourceExpiration) {
        this.type = "card";
        this.bankToken = bankToken;
        this.sourcePin = sourcePin;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getSourceCvv2() {
        return sourceCvv2;
    }

    public String getSourceExpiration() {
        return sourceExpiration;
    }

    public String getSourcePin() {
        return sourcePin;
    }

    public String getType() {
        return type;
    }
}
