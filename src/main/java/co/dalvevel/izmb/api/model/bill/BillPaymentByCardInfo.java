/*
 * Bill payment made from a card. It fixes the type to "card" and adds the bank token, PIN, expiry
 * and CVV2 to the source and amount kept by BillPaymentInfo.
 */
package co.dalvevel.izmb.api.model.bill;

public class BillPaymentByCardInfo extends BillPaymentInfo {

    /**
     * All card details are final, so a new instance is needed to change any of them.
     */
    private final String bankToken;
    private final String sourcePin;
    private final String sourceExpiration;
    private final String sourceCvv2;

    public BillPaymentByCardInfo(String bankToken, String source, String sourcePin, String sourceExpiration, String sourceCvv2, long amount) {
        // With no requestId, the parent constructor that takes none is used.
        super("card", source, amount);
        this.bankToken = bankToken;
        this.sourcePin = sourcePin;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
    }

    public BillPaymentByCardInfo(String requestId, String bankToken, String source, String sourcePin, String sourceExpiration, String sourceCvv2, long amount) {
        // Same fields, but requestId is handed up to BasicRequest.
        super(requestId, "card", source, amount);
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
}
