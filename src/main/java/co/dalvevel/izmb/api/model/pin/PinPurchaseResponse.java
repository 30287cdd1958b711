/*
 * VasPurchaseResponse adding a charge serial and a pin code, both fixed at construction.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.api.model.vas.VasPurchaseResponse;

public class PinPurchaseResponse extends VasPurchaseResponse {
    private final String chargeSerial;
    private final String pinCode;

    public PinPurchaseResponse(String code, String message, String description, String chargeSerial, String pinCode, Params[] params) {
        // code, message, description and params go to the VasPurchaseResponse constructor; only
        // the two new strings are kept here.
        super(code, message, description, params);
        this.chargeSerial = chargeSerial;
        this.pinCode = pinCode;
    }

    public String getChargeSerial() {
        return chargeSerial;
    }

    public String getPinCode() {
        return pinCode;
    }
}
