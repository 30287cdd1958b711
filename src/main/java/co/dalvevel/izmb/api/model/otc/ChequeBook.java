/*
 * Models one cheque book request as it appears in a returned list: the customer's identity, the
 * deposit, the requesting branch, the sheet count and two statuses. One status is numeric with its
 * description, and the other comes from the central bank with a follow-up code. There is no logic
 * beyond getters and setters and no base class, so an instance is filled field by field.
 */
package co.dalvevel.izmb.api.model.otc;

public class ChequeBook {
    /**
     * The follow-up code is an int, unlike the string codes elsewhere, so an unset value reads as
     * 0 and leading zeros cannot be kept.
     */
    private int centralBankFollowupCode;
    private String centralBankStatus;
    private String cif;
    private String customerType;
    private String deposit;
    private String firstName;
    private String lastName;
    private String nationalCode;
    private String requestBranchCode;
    /**
     * requestDate is a raw long, and no conversion to a date type happens here.
     */
    private long requestDate;
    private String requestId;
    /**
     * A plain int with no range check, so zero or negative values pass through unchanged.
     */
    private int sheetCount;
    /**
     * status is numeric and statusDescription holds its text. The two are set separately and
     * nothing keeps them in step.
     */
    private int status;
    private String statusDescription;

    public int getCentralBankFollowupCode() {
        return centralBankFollowupCode;
    }

    public String getCentralBankStatus() {
        return centralBankStatus;
    }

    public String getCif() {
        return cif;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getRequestBranchCode() {
        return requestBranchCode;
    }

    public long getRequestDate() {
        return requestDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSheetCount() {
        return sheetCount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setCentralBankFollowupCode(int centralBankFollowupCode) {
        this.centralBankFollowupCode = centralBankFollowupCode;
    }

    public void setCentralBankStatus(String centralBankStatus) {
        this.centralBankStatus = centralBankStatus;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setRequestBranchCode(String requestBranchCode) {
        this.requestBranchCode = requestBranchCode;
    }

    public void setRequestDate(long requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSheetCount(int sheetCount) {
        this.sheetCount = sheetCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }
}
