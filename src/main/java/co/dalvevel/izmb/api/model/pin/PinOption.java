/*
 * Mutable option with an operator type, a service id, an amount and a title; the constructor sets
 * all four, and each has a setter. It extends neither BasicRequest nor BasicResponse.
 */
package co.dalvevel.izmb.api.model.pin;

public class PinOption {
    private String operatorType;
    private String serviceId;
    /**
     * Primitive long, so unlike the three String fields it can never be null.
     */
    private long amount;
    private String title;

    public PinOption(String operatorType, String serviceId, long amount, String title) {
        this.operatorType = operatorType;
        this.serviceId = serviceId;
        this.amount = amount;
        this.title = title;
    }

    public long getAmount() {
        return amount;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
