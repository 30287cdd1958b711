/*
 * Deposit-based transfer request holding a bank token, a transaction password and a ticket on top
 * of TransferRequest's cif, type, destination and amount. The public constructor fixes the type to
 * "normal", while the protected one lets subclasses supply their own type.
 */
package co.dalvevel.izmb.api.model.transfer;

public class TransferByDepositRequest extends TransferRequest {

    /**
     * Protected so subclasses such as InterbankTransferByDepositRequest can read these fields
     * directly.
     */
    protected final String bankToken;
    protected final String txPass;
    protected final String ticket;

    public TransferByDepositRequest(String cif, String bankToken, String txPass, String ticket, String destination, String amount) {
        super(cif, "normal", destination, amount);
        this.bankToken = bankToken;
        this.txPass = txPass;
        this.ticket = ticket;
    }

    /**
     * Used by subclasses to pick the type; InterbankTransferByDepositRequest passes "ach" here.
     */
    protected TransferByDepositRequest(String cif, String type, String bankToken, String txPass, String ticket, String destination, String amount) {
        super(cif, type, destination, amount);
        this.bankToken = bankToken;
        this.txPass = txPass;
        this.ticket = ticket;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTxPass() {
        return txPass;
    }

}
