/*
 * Adds nothing to BasicRequest except a constructor that forwards the source to it.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.api.model.BasicRequest;

public class OTCBasicRequest extends BasicRequest {
    public OTCBasicRequest(String source) {
        super(source);
    }
}
