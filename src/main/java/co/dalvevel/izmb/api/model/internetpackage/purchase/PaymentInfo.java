/*
 * Immutable card-payment details for a package purchase: seven strings set in the constructor and
 * exposed only through getters, and PurchasePackageRequest carries one alongside a PackageData.
 */
package co.dalvevel.izmb.api.model.internetpackage.purchase;

public class PaymentInfo {

    private final String bank;
    private final String sourceCvv2;
    private final String sourceExpiration;
    private final String source;
    private final String type;
    private final String sourcePin;
    private final String amount; // amount in payment info is a string

    /**
     * All seven parameters are Strings, so a misordered call compiles silently; source comes after
     * the expiration and before type, and amount is last.
     */
    public PaymentInfo(String bank, String sourceCvv2, String sourceExpiration, String source, String type, String sourcePin,String amount) {
        this.bank = bank;
        this.sourceCvv2 = sourceCvv2;
        this.sourceExpiration = sourceExpiration;
        this.source = source;
        this.type = type;
        this.sourcePin = sourcePin;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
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

    public String getType() {
        return type;
    }
}
