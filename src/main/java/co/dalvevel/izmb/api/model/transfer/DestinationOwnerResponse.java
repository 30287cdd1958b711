/*
 * Response carrying a destination's owner details: full name, father name, the destination itself
 * and a reference code. All four are set once in the constructor, and the class has no setters, so
 * the values cannot be changed through it afterwards.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

public class DestinationOwnerResponse extends BasicResponse {

    private String fullName;
    private String fatherName;
    private String destination;
    private String referenceCode;

    public DestinationOwnerResponse(String fullName, String fatherName, String destination, String referenceCode) {
        this.fullName = fullName;
        this.fatherName = fatherName;
        this.destination = destination;
        this.referenceCode = referenceCode;
    }

    public String getDestination() {
        return destination;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

}
