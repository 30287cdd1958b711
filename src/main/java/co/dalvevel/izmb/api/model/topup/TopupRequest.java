/*
 * Base for top-up requests, adding a type string to BasicRequest; the subclasses here pass "card"
 * or "normal".
 */
package co.dalvevel.izmb.api.model.topup;

import co.dalvevel.izmb.api.model.BasicRequest;

public class TopupRequest extends BasicRequest {

    private final String type;

    /**
     * This form leaves the id to BasicRequest's no-argument constructor.
     */
    public TopupRequest(String type) {
        this.type = type;
    }

    public TopupRequest(String id, String type) {
        super(id);
        this.type = type;
    }
}
