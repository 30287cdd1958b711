/*
 * Immutable request to block one cheque, named by cif (passed to BasicRequest), bank, bank token,
 * deposit number and cheque number, all read back through getters.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChequeBlockRequest extends BasicRequest {

    private final String bank;
    private final String bankToken;
    private final String chequeNumber;
    private final String depositNumber;
    private final String blockReason;

    /**
     * depositNumber comes before chequeNumber here, though the fields are assigned in the other
     * order; all five are strings, so a swap compiles silently.
     */
    public ChequeBlockRequest(String cif, String bank, String bankToken, String depositNumber, String chequeNumber) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.chequeNumber = chequeNumber;
        this.depositNumber = depositNumber;
        // blockReason is final, and this constructor is the only one, so getBlockReason always
        // returns null.
        this.blockReason = null;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public String getDepositNumber() {
        return depositNumber;
    }
}
