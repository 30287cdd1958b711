/*
 * Immutable pair of a cheque number and its blocking status, used as the element type of the list
 * in ChequeBlockResponse.
 */
package co.dalvevel.izmb.api.model.cheque;

public class ChequeBlockStatusItem {

    private final String blockingStatus;
    private final String chequeNumber;

    /**
     * Status comes first, then the cheque number; both are strings, so swapped arguments compile
     * silently.
     */
    public ChequeBlockStatusItem(String blockingStatus, String chequeNumber) {
        this.blockingStatus = blockingStatus;
        this.chequeNumber = chequeNumber;
    }

    public String getBlockingStatus() {
        return blockingStatus;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }
}
