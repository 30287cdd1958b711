/*
 * Builds the body for asking for a financial assessment. The constructor fixes the source, which
 * is passed up to BasicRequest, along with the bank token and the bank. Branch, currency,
 * deposits, English names, passport number, period and the expiration flag are filled in through
 * setters afterwards, and with no checks, anything left unset stays null or false.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class FinancialAssessmentRequest extends BasicRequest {
    private String branchCode;
    private Currency currency;
    /**
     * The deposits list is kept as the reference passed in, so later edits to that list by the
     * caller also change this request.
     */
    private List<String> deposits;
    private String firstNameEn;
    private String lastNameEn;
    private String passportNumber;
    /**
     * Holds a Period constant. Its getName label is not stored here, only the constant itself.
     */
    private Period period;
    private boolean showExpiration;
    private String bankToken;
    private String bank;

    /**
     * Only source reaches the base constructor; the bank token and bank are kept in this class's
     * own fields.
     */
    public FinancialAssessmentRequest(String source, String bankToken, String bank) {
        super(source);
        this.bankToken = bankToken;
        this.bank = bank;
    }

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

    public List<String> getDeposits() {
        return deposits;
    }

    public String getFirstNameEn() {
        return firstNameEn;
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

    public void setDeposits(List<String> deposits) {
        this.deposits = deposits;
    }

    public void setFirstNameEn(String firstNameEn) {
        this.firstNameEn = firstNameEn;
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

    public void setShowExpiration(boolean showExpiration) {
        this.showExpiration = showExpiration;
    }
}
