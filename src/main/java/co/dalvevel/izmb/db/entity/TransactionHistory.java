/*
 * Holds one transaction record: the constructor fills every field except the used flag in one
 * call, and getters read them back with no setters, so all fields but used are fixed after
 * construction. Identity is the id alone, since equals and hashCode both look only at id, so two
 * records with the same id but different amounts or statuses count as one key in a hash set or
 * map. The used flag starts false and is the only mutable state, changed through setUsed and read
 * with isUsed.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.tx.TransactionSource;
import co.dalvevel.izmb.model.tx.TransactionStatus;
import co.dalvevel.izmb.model.tx.TransactionType;

public class TransactionHistory {
    /**
     * Not a constructor argument, so it is false on every new instance; it is left out of equals
     * and hashCode, so flipping it never moves a record within a hash set.
     */
    private boolean used;
    private long id;
    private TransactionType transactionType;
    private TransactionStatus transactionStatus;
    private String cif;
    private long amount;
    private long saveDate;
    private long lastUpdateDate;
    private TransactionSource source;
    private String serial;
    private String followupCode;
    private String externalRef;
    private String description;
    private String title;
    private String deviceUniqueIdentity;
    private String ip;
    private TransactionSource destination;
    private String destinationParticipantAlias;
    private String billCode;
    private String payCode;
    private String mobile;
    private String operator;
    /**
     * Boxed, so it may be null, and unboxing the value of getPoint into an int then throws a
     * NullPointerException.
     */
    private Integer point;
    private String pin;
    private String packageCode;
    private String loanNumber;
    private String orderStatus;
    private String chargeSerial;
    private String chargePin;
    private String serviceId;
    /**
     * Nullable Boolean and the only protected field, so subclasses can read or change it directly,
     * while every other field is reachable only through getters.
     */
    protected Boolean ach;

    /**
     * Assigns each argument to the field of the same name with no checks or defaults, so null
     * strings, null enums and a zero or negative amount are kept exactly as given.
     */
    public TransactionHistory(long id, TransactionType transactionType, TransactionStatus transactionStatus, String cif, long amount, long saveDate, long lastUpdateDate, TransactionSource source, String serial, String followupCode, String externalRef, String description, String title, String deviceUniqueIdentity, String ip, TransactionSource destination, String destinationParticipantAlias, String billCode, String payCode, String mobile, String operator, Integer point, String pin, String packageCode, String loanNumber, String orderStatus, String chargeSerial, String chargePin, String serviceId, Boolean ach) {
        this.id = id;
        this.transactionType = transactionType;
        this.transactionStatus = transactionStatus;
        this.cif = cif;
        this.amount = amount;
        this.saveDate = saveDate;
        this.lastUpdateDate = lastUpdateDate;
        this.source = source;
        this.serial = serial;
        this.followupCode = followupCode;
        this.externalRef = externalRef;
        this.description = description;
        this.title = title;
        this.deviceUniqueIdentity = deviceUniqueIdentity;
        this.ip = ip;
        this.destination = destination;
        this.destinationParticipantAlias = destinationParticipantAlias;
        this.billCode = billCode;
        this.payCode = payCode;
        this.mobile = mobile;
        this.operator = operator;
        this.point = point;
        this.pin = pin;
        this.packageCode = packageCode;
        this.loanNumber = loanNumber;
        this.orderStatus = orderStatus;
        this.chargeSerial = chargeSerial;
        this.chargePin = chargePin;
        this.serviceId = serviceId;
        this.ach = ach;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain TransactionHistory, even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;
        TransactionHistory that = (TransactionHistory) o;
        // Only id decides equality, which matches hashCode so that equal objects always hash
        // alike.
        return id == that.id;
    }

    public Boolean getAch() {
        return ach;
    }

    public long getAmount() {
        return amount;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getChargePin() {
        return chargePin;
    }

    public String getChargeSerial() {
        return chargeSerial;
    }

    public String getCif() {
        return cif;
    }

    public String getDescription() {
        return description;
    }

    public TransactionSource getDestination() {
        return destination;
    }

    public String getDestinationParticipantAlias() {
        return destinationParticipantAlias;
    }

    public String getDeviceUniqueIdentity() {
        return deviceUniqueIdentity;
    }

    public String getExternalRef() {
        return externalRef;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public long getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPin() {
        return pin;
    }

    public Integer getPoint() {
        return point;
    }

    public long getSaveDate() {
        return saveDate;
    }

    public String getSerial() {
        return serial;
    }

    public String getServiceId() {
        return serviceId;
    }

    public TransactionSource getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of the high half onto the low half, the same mix
        // as Long.hashCode; for id 4294967301 (2^32 + 5), id >>> 32 is 1, the XOR gives 2^32 + 4,
        // and the int cast keeps 4.
        return (int) (id ^ (id >>> 32));
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
