/*
 * Carries a cheque book order: the source, bank and bank token, the deposit number, the number of
 * pages and the branch code. All are supplied to the single constructor, and setters can change
 * them afterwards.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterChequeBookRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String depositNumber;
    private int pageCount;
    private String branchCode;

    /**
     * Passes source to BasicRequest and stores the rest unchecked, so a zero or negative pageCount
     * or a null deposit number is kept as given.
     */
    public RegisterChequeBookRequest(String source, String bank, String bankToken, String depositNumber, int pageCount,
            String branchCode) {
        super(source);
        this.bank = bank;
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.pageCount = pageCount;
        this.branchCode = branchCode;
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

    public String getDepositNumber() {
        return depositNumber;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
