/*
 * VasPurchaseRequest that adds an operator type.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.api.model.vas.VasPaymentInfo;
import co.dalvevel.izmb.api.model.vas.VasPurchaseRequest;

public class PinPurchaseRequest extends VasPurchaseRequest {

    private final String operatorType;

    public PinPurchaseRequest(String requestId, VasPaymentInfo info, String operatorType) {
        // Fixes the fourth super argument to OPERATOR_PIN and passes null for the second and
        // third.
        super(requestId, null, null, "OPERATOR_PIN", info);
        this.operatorType = operatorType;
    }

    public String getOperatorType() {
        return operatorType;
    }
}
