/*
 * Immutable query for transfer limits: a bank token, a bank and a transfer type, all set once in
 * the constructor and exposed only through getters.
 */
package co.dalvevel.izmb.api.model.ticket;

public class TransferLimitsRequest {

    private final String bankToken;
    private final String bank;
    private final String transferType;

    public TransferLimitsRequest(String bankToken, String bank, String transferType) {
        this.bankToken = bankToken;
        this.bank = bank;
        this.transferType = transferType;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getTransferType() {
        return transferType;
    }
}
