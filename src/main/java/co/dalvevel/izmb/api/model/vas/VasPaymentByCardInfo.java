/*
 * Card payment details for a value-added service purchase. It fixes the type to "card" through
 * VasPaymentInfo and adds the bank token and the source card's PIN, expiration and CVV2.
 */
package co.dalvevel.izmb.api.model.vas;

public class VasPaymentByCardInfo extends VasPaymentInfo {
    private final String bankToken;
    private final String sourcePin;
    private final String sourceExpiration;
    private final String sourceCvv2;

    /**
     * Parameter order is cif, bank, bankToken, source, while VasPaymentByDepositInfo takes source
     * before bankToken; both are Strings, so a mix-up still compiles.
     */
    public VasPaymentByCardInfo(String cif, String bank, String bankToken, String source, String sourcePin, String sourceExpiration, String sourceCvv2) {
        super(cif, bank, "card", source);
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
