/*
 * Deposit payment details for a value-added service purchase, fixing the type to "normal" and
 * adding a bank token and a transaction password.
 */
package co.dalvevel.izmb.api.model.vas;

public class VasPaymentByDepositInfo extends VasPaymentInfo {
    private final String bankToken;
    private final String txPass;

    /**
     * Here source comes before bankToken, the reverse of VasPaymentByCardInfo's constructor.
     */
    public VasPaymentByDepositInfo(String cif, String bank, String source, String bankToken, String txPass) {
        super(cif, bank, "normal", source);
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
