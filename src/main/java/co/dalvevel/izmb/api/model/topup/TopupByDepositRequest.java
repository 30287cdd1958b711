/*
 * Deposit-funded top-up request: it passes the fixed type "normal" to TopupRequest and keeps bank,
 * source, bank token and transaction password in final fields.
 */
package co.dalvevel.izmb.api.model.topup;

public class TopupByDepositRequest extends TopupRequest {

    private final String bank;
    private final String source;
    private final String bankToken;
    private final String txPass;

    /**
     * Unlike the card variant, bank comes before bankToken here, with source between them.
     */
    public TopupByDepositRequest(String id, String bank, String source, String bankToken, String txPass) {
        super(id, "normal");
        this.bank = bank;
        this.source = source;
        this.bankToken = bankToken;
        this.txPass = txPass;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getSource() {
        return source;
    }

    public String getTxPass() {
        return txPass;
    }
}
