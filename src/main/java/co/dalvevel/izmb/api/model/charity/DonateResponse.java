/*
 * Reuses VasPurchaseResponse for donations, forwarding the tracking code, service id, amount and
 * params to it as given.
 */
package co.dalvevel.izmb.api.model.charity;

import co.dalvevel.izmb.api.model.vas.VasPurchaseResponse;

public class DonateResponse extends VasPurchaseResponse {

    public DonateResponse(String trackingCode, String serviceId, String amount, Params[] params) {
        super(trackingCode, serviceId, amount, params);
    }
}
