/*
 * Holds the body of one notification as a flat set of optional fields, such as bill, charge, loan,
 * deposit and transaction fields. Each message fills only the fields it needs and leaves the rest
 * at their defaults. NotificationMessage carries one instance as its generalResponseDto. The
 * getters and setters copy values in and out with no checks or conversion.
 */
package co.dalvevel.izmb.api.model.chapar;

import java.io.Serializable;
import java.util.Map;

public class MessageData implements Serializable {

    /**
     * Date fields here use boxed Long, so an absent date stays null instead of reading as zero.
     */
    protected Long achieveDate;
    private Long actionDate;
    /**
     * Boxed as well, so a missing amount is null, and a caller that unboxes the result of
     * getAmount would get a NullPointerException.
     */
    private Long amount;
    private String billId;
    private String billTitle;
    private String chargeSerial;
    /**
     * Protected, like the other fields marked so, which lets subclasses and same-package code read
     * and write it directly without going through the accessors.
     */
    protected String depositNumber;
    private String destination;
    /**
     * error and message are independent strings; nothing here ties a non-null error to a status
     * other than 200.
     */
    protected String error;
    private String externalTxId;
    private String followupCode;
    protected String loanNumber;
    protected String loanTitle;
    protected String message;
    /**
     * A plain String that is checked against no list; NotificationMessage keeps its own separate
     * type field.
     */
    private String messageType;
    private String mobile;
    /**
     * mobile and mobileNumber are two separate fields, and setting one does not fill the other.
     */
    protected String mobileNumber;
    private String operator;
    /**
     * The setter keeps the caller's map itself and the getter returns that same reference, so
     * changes made on either side show on the other.
     */
    private Map<String, String> parameters;
    /**
     * Null until set; otherwise it holds one of the three PayBillStatus constants.
     */
    private PayBillStatus payStatus;
    private String payload;
    private String paymentId;
    private String pinCode;
    /**
     * A primitive, so an absent point reads as 0 rather than null.
     */
    protected int point;
    private Long refundDate;
    /**
     * Defaults to false; its getter is isReverse, following the boolean accessor naming.
     */
    private boolean reverse;
    protected String rrn;
    /**
     * Starts at 200 rather than 0, so a message that never sets a status still reports 200.
     */
    protected int status = 200;
    private String title;
    private String traceNumber;
    protected String trackingCode;
    private String txExternalRef;
    protected String txSerial;
    private String txType;
    protected String verificationCode;

    public Long getAchieveDate() {
        return achieveDate;
    }

    public Long getActionDate() {
        return actionDate;
    }

    public Long getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public String getChargeSerial() {
        return chargeSerial;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getDestination() {
        return destination;
    }

    public String getError() {
        return error;
    }

    public String getExternalTxId() {
        return externalTxId;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOperator() {
        return operator;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public PayBillStatus getPayStatus() {
        return payStatus;
    }

    public String getPayload() {
        return payload;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPinCode() {
        return pinCode;
    }

    public int getPoint() {
        return point;
    }

    public Long getRefundDate() {
        return refundDate;
    }

    public String getRrn() {
        return rrn;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getTxExternalRef() {
        return txExternalRef;
    }

    public String getTxSerial() {
        return txSerial;
    }

    public String getTxType() {
        return txType;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setAchieveDate(Long achieveDate) {
        this.achieveDate = achieveDate;
    }

    public void setActionDate(Long actionDate) {
        this.actionDate = actionDate;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public void setChargeSerial(String chargeSerial) {
        this.chargeSerial = chargeSerial;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExternalTxId(String externalTxId) {
        this.externalTxId = externalTxId;
    }

    public void setFollowupCode(String followupCode) {
        this.followupCode = followupCode;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setLoanTitle(String loanTitle) {
        this.loanTitle = loanTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public void setPayStatus(PayBillStatus payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRefundDate(Long refundDate) {
        this.refundDate = refundDate;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    /**
     * Accepts any int, so values other than the default 200 are stored unchecked.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setTxExternalRef(String txExternalRef) {
        this.txExternalRef = txExternalRef;
    }

    public void setTxSerial(String txSerial) {
        this.txSerial = txSerial;
    }

    public void setTxType(String txType) {
        this.txType = txType;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * Outcome held in payStatus; a message without an outcome leaves payStatus null.
     */
    public enum PayBillStatus {
        SUCCESS,
        PAID_BEFORE,
        ERROR
    }
}
