/*
 * Describes one financial assessment request as listed in FinancialAssessmentsResponse: bank and
 * token, branch, currency, the applicant's names in two forms, passport number, the period
 * covered, a request id and date, and a status with its description. A nested History list holds
 * status entries, each with its own date, status and description. All members are plain accessors,
 * so lists and nested objects are stored by reference as given.
 */
package co.dalvevel.izmb.api.model.otc;

import java.util.List;

public class FinancialAssessment {
    private String bank;
    private String bankToken;
    private String branchCode;
    /**
     * Uses the same Currency type as FinancialAssessmentRequest, so a Currency read from one can
     * be set on the other unchanged.
     */
    private Currency currency;
    private String firstName;
    private String firstNameEn;
    /**
     * Null until set, so a caller iterating getHistory() must check for null. Because no copy is
     * taken, changes made to the returned list show up in this object.
     */
    private List<History> history;
    private String lastName;
    private String lastNameEn;
    private String passportNumber;
    /**
     * Period is the enum whose getType turns 0, 1 or 2 back into a constant. Any other number
     * gives null there.
     */
    private Period period;
    private long requestDate;
    private String requestId;
    /**
     * A primitive boolean, so an unset flag reads as false.
     */
    private boolean showExpiration;
    private int status;
    private String statusDescription;

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstNameEn() {
        return firstNameEn;
    }

    public List<History> getHistory() {
        return history;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastNameEn() {
        return lastNameEn;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public Period getPeriod() {
        return period;
    }

    public long getRequestDate() {
        return requestDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public boolean isShowExpiration() {
        return showExpiration;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstNameEn(String firstNameEn) {
        this.firstNameEn = firstNameEn;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameEn(String lastNameEn) {
        this.lastNameEn = lastNameEn;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public void setRequestDate(long requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setShowExpiration(boolean showExpiration) {
        this.showExpiration = showExpiration;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /**
     * A static nested type, so lists of History can be built without an outer instance. It carries
     * no link to its FinancialAssessment.
     */
    public static class History {
        private long date;
        private int status;
        private String statusDescription;

        public long getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusDescription(String statusDescription) {
            this.statusDescription = statusDescription;
        }
    }
}
