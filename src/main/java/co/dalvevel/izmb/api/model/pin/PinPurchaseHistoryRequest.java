/*
 * Request whose id goes to BasicRequest's constructor and whose types always start as the single
 * value CHARGE_CODE.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.api.model.BasicRequest;

public class PinPurchaseHistoryRequest extends BasicRequest {
    private String[] types = new String[]{"CHARGE_CODE"};

    public PinPurchaseHistoryRequest(String requestId) {
        super(requestId);
    }

    public String[] getTypes() {
        return types;
    }
}
