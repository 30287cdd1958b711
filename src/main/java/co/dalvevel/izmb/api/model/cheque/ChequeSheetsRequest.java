/*
 * Paging request for the cheque sheets of one cheque book on a deposit. The short constructor
 * leaves chequeNumber and status null, while the long one also assigns them. cif goes to
 * BasicRequest, and every other value is returned unchanged by its getter. No setters exist, so
 * the non-final fields change only inside the constructors.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChequeSheetsRequest extends BasicRequest {

    private final String bankToken;
    private String depositNumber;
    private final String chequeBookNumber;
    private final int length;
    private final int offset;
    private final String bank;
    /**
     * chequeNumber and status are assigned only by the longer constructor and stay null otherwise.
     */
    private String chequeNumber;
    private String status;

    /**
     * With this form getChequeNumber and getStatus return null, since neither field is assigned
     * here.
     */
    public ChequeSheetsRequest(String cif, String bank, String bankToken, String depositNumber, String chequeBookNumber, int offset, int length) {
        super(cif);
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.chequeBookNumber = chequeBookNumber;
        this.length = length;
        this.offset = offset;
        this.bank = bank;
    }

    /**
     * Takes the same leading parameters, in the same order, as the short form, then appends
     * chequeNumber and status after length.
     */
    public ChequeSheetsRequest(String cif, String bank,
                               String bankToken,
                               String depositNumber,
                               String chequeBookNumber,
                               int offset, int length,
                               String chequeNumber, String status) {

        super(cif);
        this.bankToken = bankToken;
        this.chequeBookNumber = chequeBookNumber;
        this.chequeNumber = chequeNumber;
        this.depositNumber = depositNumber;
        this.length = length;
        this.offset = offset;
        this.status = status;
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getChequeBookNumber() {
        return chequeBookNumber;
    }

    public String getChequeNumber() {
        return chequeNumber;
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

    public String getStatus() {
        return status;
    }
}
