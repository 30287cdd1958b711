/*
 * Card-based transfer request. It fixes the type to "card" through TransferRequest, which also
 * receives the cif, destination and amount. It adds the bank token, the source card's PIN,
 * expiration and CVV2, a holder reference, and a flag that the destination is a deposit.
 */
package co.dalvevel.izmb.api.model.transfer;

public class TransferByCardRequest extends TransferRequest {

    private final String bankToken;
    /**
     * The PIN, expiration and CVV2 are stored as plain strings and exposed through public getters,
     * so anything that serialises or logs this object exposes them too.
     */
    private final String sourcePin;
    private final String sourceExpiration;
    private final String sourceCvv2;
    private final String holderReference;
    /**
     * A primitive boolean, so it is false unless the caller passes true.
     */
    private final boolean depositAsDestination;

    public TransferByCardRequest(String cif, String bankToken, String sourcePin, String sourceExpiration, String sourceCvv2, String destination, String holderReference, String amount, boolean depositAsDestination) {
        // The type is fixed to "card", and the card fields below are held here rather than in the
        // superclass.
        super(cif, "card", destination, amount);
        this.bankToken = bankToken;
        this.sourcePin = sourcePin;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
        this.holderReference = holderReference;
        this.depositAsDestination = depositAsDestination;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getHolderReference() {
        return holderReference;
    }

    public String getSourceCvv2() {
        return sourceCvv2;
    }

    public String getSourceExpiration() {
        return sourceExpiration;
    }

    public String getSourcePin() {
        return sourcePin;
    }

    public boolean isDepositAsDestination() {
        return depositAsDestination;
    }
}
