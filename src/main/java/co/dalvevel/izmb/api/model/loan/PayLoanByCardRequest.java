/*
 * Loan payment request whose source is a card, adding the card PIN, expiration and CVV2 to the
 * source held by PayLoanRequest.
 */
package co.dalvevel.izmb.api.model.loan;

public class PayLoanByCardRequest extends PayLoanRequest {

    private String sourcePin;
    private String sourceExpiration;
    private String sourceCvv2;

    public PayLoanByCardRequest(String cif, String source, String sourcePin, String sourceExpiration, String sourceCvv2) {
        super(cif, source);
        this.sourcePin = sourcePin;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
        // The type is set here because the base constructor leaves it null; for this class it is
        // always "card".
        this.type = "card";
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
