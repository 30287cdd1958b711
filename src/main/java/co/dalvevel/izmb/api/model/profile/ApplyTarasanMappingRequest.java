/*
 * Immutable request with seven strings: account bank, account, card bank, card pan, shaba, owner
 * full name and shaba bank name. It extends no other class.
 */
package co.dalvevel.izmb.api.model.profile;

public class ApplyTarasanMappingRequest {

    private final String accountBank;
    private final String account;
    private final String cardBank;
    private final String cardPan;
    private final String shaba;
    private final String ownerFullName;
    private final String shabaBankName;

    /**
     * All seven parameters are Strings, so a swapped pair still compiles; the order matches the
     * constructor of TarasanMappingResponse.TrasanAccountInfo field for field.
     */
    public ApplyTarasanMappingRequest(String accountBank, String account, String cardBank, String cardPan, String shaba, String ownerFullName, String shabaBankName) {
        this.accountBank = accountBank;
        this.account = account;
        this.cardBank = cardBank;
        this.cardPan = cardPan;
        this.shaba = shaba;
        this.ownerFullName = ownerFullName;
        this.shabaBankName = shabaBankName;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getCardBank() {
        return cardBank;
    }

    public String getCardPan() {
        return cardPan;
    }

    public String getOwnerFullName() {
        return ownerFullName;
    }

    public String getShaba() {
        return shaba;
    }

    public String getShabaBankName() {
        return shabaBankName;
    }
}
