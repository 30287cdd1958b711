/*
 * Card-funded top-up request: it passes the fixed type "card" to TopupRequest and keeps the bank,
 * bank token and card source with its PIN, expiration and CVV2 in final fields.
 */
package co.dalvevel.izmb.api.model.topup;

public class TopupByCardRequest extends TopupRequest {

    private final String bank;
    private final String bankToken;
    private final String source;
    private final String sourcePin;
    private final String sourceExpiration;
    private final String sourceCvv2;

    /**
     * bankToken comes before bank in the parameter list, the reverse of the field order, and both
     * are Strings, so callers must mind the position.
     */
    public TopupByCardRequest(String id, String bankToken, String bank, String source, String sourcePin, String sourceExpiration, String sourceCvv2) {
        super(id, "card");

        this.bank = bank;
        this.bankToken = bankToken;
        this.source = source;
        this.sourcePin = sourcePin;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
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

    public String getSourceCvv2() {
        return sourceCvv2;
    }

    public String getSourceExpiration() {
        return sourceExpiration;
    }

    public String getSourcePin() {
        return sourcePin;
    }
}
