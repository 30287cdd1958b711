/*
 * Loan payment request that adds a bank token and txPass to the source, with type fixed to
 * "normal".
 */
package co.dalvevel.izmb.api.model.loan;

public class PayLoanByDepositRequest extends PayLoanRequest {

    protected String bankToken;
    protected String txPass;

    public PayLoanByDepositRequest(String cif, String bankToken, String source, String txPass) {
        super(cif, source);
        this.bankToken = bankToken;
        this.txPass = txPass;
        // Without this line, getType would return null.
        this.type = "normal";
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getTxPass() {
        return txPass;
    }
}
