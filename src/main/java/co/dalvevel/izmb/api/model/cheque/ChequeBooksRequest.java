/*
 * Immutable paging request for the cheque books of one deposit. It carries cif (passed to
 * BasicRequest), bank, bank token, deposit number, and an offset and length kept for paging.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChequeBooksRequest extends BasicRequest {

    private final String bankToken;
    private final String depositNumber;
    private final int length;
    private final int offset;
    private final String bank;

    /**
     * offset comes before length in the parameters, though the fields are set in the other order;
     * both are stored unchecked, so zero or negative values pass through.
     */
    public ChequeBooksRequest(String cif, String bank, String bankToken, String depositNumber, int offset, int length) {
        super(cif);
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.length = length;
        this.offset = offset;
        this.bank = bank;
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

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }
}
