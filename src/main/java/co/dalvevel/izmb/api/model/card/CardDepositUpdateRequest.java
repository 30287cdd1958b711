/*
 * Immutable request tying a deposit number to a card, which is named by bank, bank token and PAN,
 * plus a boolean remove flag that the receiver reads through isRemove.
 */
package co.dalvevel.izmb.api.model.card;

public class CardDepositUpdateRequest {

    private final String pan;
    private final String bankToken;
    private final String bank;
    private final String depositNumber;
    private final boolean remove;

    /**
     * Bank comes first, then token, PAN and deposit number, an order unlike CardDepositsRequest;
     * since all four are Strings, a mixed-up order still compiles.
     */
    public CardDepositUpdateRequest(String bank, String bankToken, String pan, String depositNumber, boolean remove) {
        this.pan = pan;
        this.bankToken = bankToken;
        this.bank = bank;
        this.depositNumber = depositNumber;
        this.remove = remove;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getPan() {
        return pan;
    }

    public boolean isRemove() {
        return remove;
    }
}
