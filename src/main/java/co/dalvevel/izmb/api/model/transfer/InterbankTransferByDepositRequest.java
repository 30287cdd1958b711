/*
 * Deposit transfer request that passes the type "ach" through the protected superclass constructor
 * and adds a reason string.
 */
package co.dalvevel.izmb.api.model.transfer;

public class InterbankTransferByDepositRequest extends TransferByDepositRequest {

    private final String reason;

    public InterbankTransferByDepositRequest(String cif, String bankToken, String txPass, String ticket, String destination, String amount, String reason) {
        // The constructor takes no type argument, so every instance of this class carries "ach".
        super(cif, "ach", bankToken, txPass, ticket, destination, amount);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

}
