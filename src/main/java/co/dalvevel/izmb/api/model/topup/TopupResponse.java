/*
 * Result of a completed top-up: operator, mobile number, amount, action date as a long and an
 * external transaction ID, all set once and read through getters, plus a toString that prints all
 * five.
 */
package co.dalvevel.izmb.api.model.topup;

import co.dalvevel.izmb.model.BasicResponse;

public class TopupResponse extends BasicResponse {

    private final String operator;
    private final String mobile;
    private final long amount;
    private final long actionDate;
    private final String externalTxId;

    public TopupResponse(String operator, String mobile, long amount, long actionDate, String externalTxId) {
        this.operator = operator;
        this.mobile = mobile;
        this.amount = amount;
        this.actionDate = actionDate;
        this.externalTxId = externalTxId;
    }

    public long getActionDate() {
        return actionDate;
    }

    public long getAmount() {
        return amount;
    }

    public String getExternalTxId() {
        return externalTxId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * The printed label is the literal TopUpWithCardResponse whatever the class; with operator A,
     * mobile 123, amount 5000, actionDate 0 and externalTxId x it yields TopUpWithCardResponse{
     * operator='A', mobile='123', amount=5000, actionDate=0, externalTxId='x'}, and a null string
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "TopUpWithCardResponse{" +
                " operator='" + operator + '\'' +
                ", mobile='" + mobile + '\'' +
                ", amount=" + amount +
                ", actionDate=" + actionDate +
                ", externalTxId='" + externalTxId + '\'' +
                '}';
    }
}
