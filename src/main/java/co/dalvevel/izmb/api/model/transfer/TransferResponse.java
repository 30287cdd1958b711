/*
 * Transfer result with the destination, its bank, its type and a follow-up code. Unlike the other
 * responses, it is mutable: it is built empty and filled in through setters.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

public class TransferResponse extends BasicResponse {

    private String destination;
    private String destinationBank;
    private String destinationType;
    private String followupCode;

    /**
     * All four fields stay null until the matching setters are called, so a getter can return null
     * if a setter was skipped.
     */
    public TransferResponse() {
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationBank() {
        return destinationBank;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationBank(String destinationBank) {
        this.destinationBank = destinationBank;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public void setFollowupCode(String followupCode) {
        this.followupCode = followupCode;
    }
}
