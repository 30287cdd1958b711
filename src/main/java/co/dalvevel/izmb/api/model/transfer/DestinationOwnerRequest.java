/*
 * Abstract base for requests about a destination's owner, carrying a type string that each
 * subclass fixes through the protected constructor.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public abstract class DestinationOwnerRequest extends BasicRequest {

    private String type;

    protected DestinationOwnerRequest(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
