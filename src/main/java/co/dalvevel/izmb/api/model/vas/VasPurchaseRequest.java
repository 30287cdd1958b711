/*
 * Value-added service purchase request pairing a service id, an amount parameter id, service
 * parameter strings and a vas type with a VasPaymentInfo. It does not extend BasicRequest itself,
 * so any cif travels inside paymentInfo.
 */
package co.dalvevel.izmb.api.model.vas;

public class VasPurchaseRequest {
    private final String serviceId;
    private final String amountParamId;
    /**
     * The array reference is stored and returned as is, so later changes to the array through
     * either side show up in this object.
     */
    private final String[] serviceParameters;
    private final String vasType;
    /**
     * This may be a VasPaymentByCardInfo or a VasPaymentByDepositInfo, and its type string ("card"
     * or "normal") tells them apart.
     */
    private final VasPaymentInfo paymentInfo;

    public VasPurchaseRequest(String serviceId, String amountParamId, String[] serviceParameters, String vasType, VasPaymentInfo paymentInfo) {
        this.serviceId = serviceId;
        this.amountParamId = amountParamId;
        this.serviceParameters = serviceParameters;
        this.vasType = vasType;
        this.paymentInfo = paymentInfo;
    }

    public String getAmountParamId() {
        return amountParamId;
    }

    public VasPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String[] getServiceParameters() {
        return serviceParameters;
    }

    public String getVasType() {
        return vasType;
    }

}
