/*
 * Builds a VasPurchaseRequest fixed to the CHARITY kind, passing the other arguments through
 * unchanged.
 */
package co.dalvevel.izmb.api.model.charity;

import co.dalvevel.izmb.api.model.vas.VasPaymentInfo;
import co.dalvevel.izmb.api.model.vas.VasPurchaseRequest;

public class DonateRequest extends VasPurchaseRequest {

    public DonateRequest(String serviceId, String amount, String[] params, VasPaymentInfo paymentInfo) {
        super(serviceId, amount, params, "CHARITY", paymentInfo);
    }
}
