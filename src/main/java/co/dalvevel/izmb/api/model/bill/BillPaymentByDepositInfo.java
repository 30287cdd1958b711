/*
 * Bill payment drawn from a deposit. The type is fixed to "normal", a bank token and a transaction
 * password are added, and a requestId is always required.
 */
package co.dalvevel.izmb.api.model.bill;

public class BillPaymentByDepositInfo extends BillPaymentInfo {

    protected final String bankToken;
    protected final String txPass;

    public BillPaymentByDepositInfo(String requestId, String source, String bankToken, String txPass, long amount) {
        super(requestId, "normal", source, amount);
        this.bankToken = bankToken;
        this.txPass = txPass;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getTxPass() {
        return txPass;
    }
}
