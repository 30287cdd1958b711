/*
 * Request to register a cheque book with a given page count on one deposit. The short constructor
 * leaves branchCode and comment null, and the long one sets them as well. Both constructors pass
 * cif to BasicRequest and also assign the inherited cif field directly.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterChequeBookRequest extends BasicRequest {

    private final String bankToken;
    private final String depositNumber;
    private final String bank;
    private final int pageCount;
    private String branchCode;
    private String comment;

    /**
     * The order here is cif, bankToken, bank, the reverse of most sibling requests, which put bank
     * before bankToken; both are strings, so a swap compiles silently.
     */
    public RegisterChequeBookRequest(String cif, String bankToken, String bank, String depositNumber, int pageCount) {
        super(cif);
        this.bankToken = bankToken;
        this.cif = cif;
        this.depositNumber = depositNumber;
        this.bank = bank;
        this.pageCount = pageCount;
    }

    /**
     * branchCode and comment sit between bank and depositNumber, so positional arguments shift
     * compared with the short form.
     */
    public RegisterChequeBookRequest(String cif, String bankToken, String bank, String branchCode, String comment, String depositNumber, int pageCount) {
        super(cif);
        this.bankToken = bankToken;
        this.branchCode = branchCode;
        this.cif = cif;
        this.comment = comment;
        this.depositNumber = depositNumber;
        this.bank = bank;
        this.pageCount = pageCount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getComment() {
        return comment;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public int getPageCount() {
        return pageCount;
    }
}
