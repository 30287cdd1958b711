/*
 * Immutable result of a package purchase built in one constructor call: nine final values exposed
 * by getters, in addition to what BasicResponse carries.
 */
package co.dalvevel.izmb.api.model.internetpackage.purchase;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchasePackageResponse extends BasicResponse {

    private final String followupCode;
    private final String actionFollowupcode;
    private final String operator;
    private final String mobile;
    private final String bundleId;
    private final String requestId;
    /**
     * A boxed Long, so it may be null, unlike the String amount in PaymentInfo; unboxing a null
     * value from getAmount() throws NullPointerException.
     */
    private final Long amount;
    private final String actionDate;
    private final String externalTxId;


    /**
     * Parameter names differ from the fields: actionCode fills actionFollowupcode and externalTxID
     * fills externalTxId. Eight of the nine parameters are Strings, so only amount, the seventh,
     * is protected by the type checker against misordering.
     */
    public PurchasePackageResponse(String followupCode, String actionCode, String operator, String mobile, String bundleId, String requestId, Long amount, String actionDate, String externalTxID) {
        this.followupCode = followupCode;
        this.actionFollowupcode = actionCode;
        this.operator = operator;
        this.mobile = mobile;
        this.bundleId = bundleId;
        this.requestId = requestId;
        this.amount = amount;
        this.actionDate = actionDate;
        this.externalTxId = externalTxID;
    }

    public String getActionDate() {
        return actionDate;
    }

    public String getActionFollowupcode() {
        return actionFollowupcode;
    }

    public Long getAmount() {
        return amount;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getExternalTxId() {
        return externalTxId;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getRequestId() {
        return requestId;
    }
}
