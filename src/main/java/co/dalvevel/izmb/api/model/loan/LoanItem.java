/*
 * Mutable description of one loan as listed in LoansResponse: dates, branch, two loan numbers,
 * currency, status, type and the same counts and amounts that LoanDetailData holds. Unlike
 * LoanDetailData, it has no payment rows, stores its counts as int, and has a setter for every
 * field. An instance is built once through the all-field constructor and can then be changed in
 * place. LoansResponse stores the item references it receives, so changing an item through a
 * setter also changes what that response returns.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.LoanState;

public class LoanItem {
    /**
     * The fields are protected, so subclasses and classes in the same package can write them
     * directly without going through the setters.
     */
    protected long amount;
    protected String automaticPaymentAccountNumber;
    /**
     * Begin and end dates are plain strings with no parsing or ordering check, so an endDate
     * earlier than beginDate is accepted.
     */
    protected String beginDate;
    protected String branchCode;
    protected String branchName;
    protected String cbLoanNumber;
    /**
     * The three counts are int here but long in LoanDetailData and ReadyToPayLoanItem. Copying a
     * long count into this type needs an explicit narrowing cast, which drops the high bits above
     * Integer.MAX_VALUE.
     */
    protected int countOfMaturedUnpaid;
    protected int countOfPaid;
    protected int countOfUnpaid;
    protected String currency;
    protected long discount;
    protected String endDate;
    protected String loanNumber;
    protected long monthlyAmount;
    protected long penalty;
    protected long preAmount;
    protected long remained;
    /**
     * Status is the only enum-typed field, and it may be null, since neither the constructor nor
     * setStatus checks it.
     */
    protected LoanState status;
    protected long totalMaturedUnpaidAmount;
    protected long totalPaidAmount;
    protected long totalUnpaidAmount;
    protected String type;

    /**
     * The 22 parameters follow their own order, not the field order: amount, the two dates, branch
     * name, the two loan numbers, branch code, remained, countOfPaid, preAmount, status and type
     * come first, then the payment account, currency and the remaining amounts and counts. Many
     * neighbours share a type, such as beginDate and endDate or the three total amounts, so a
     * swapped argument compiles and lands in the wrong field.
     */
    public LoanItem(long amount,
                    String beginDate,
                    String endDate,
                    String branchName,
                    String cbLoanNumber,
                    String loanNumber,
                    String branchCode,
                    long remained,
                    int countOfPaid,
                    long preAmount,
                    LoanState status,
                    String type,
                    String automaticPaymentAccountNumber,
                    String currency,
                    long monthlyAmount,
                    long discount,
                    long penalty,
                    int countOfMaturedUnpaid,
                    int countOfUnpaid,
                    long totalMaturedUnpaidAmount,
                    long totalPaidAmount,
                    long totalUnpaidAmount) {
        // Each of the 22 fields is assigned exactly once, in parameter order, so adding a field
        // means extending both the parameter list and this block.
        this.amount = amount;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.branchName = branchName;
        this.cbLoanNumber = cbLoanNumber;
        this.loanNumber = loanNumber;
        this.branchCode = branchCode;
        this.remained = remained;
        this.countOfPaid = countOfPaid;
        this.preAmount = preAmount;
        this.status = status;
        this.type = type;
        this.automaticPaymentAccountNumber = automaticPaymentAccountNumber;
        this.currency = currency;
        this.monthlyAmount = monthlyAmount;
        this.discount = discount;
        this.penalty = penalty;
        this.countOfMaturedUnpaid = countOfMaturedUnpaid;
        this.countOfUnpaid = countOfUnpaid;
        this.totalMaturedUnpaidAmount = totalMaturedUnpaidAmount;
        this.totalPaidAmount = totalPaidAmount;
        this.totalUnpaidAmount = totalUnpaidAmount;
    }

    /**
     * Getters return the stored values directly, so String and enum fields come back as the same
     * references that were passed in.
     */
    public long getAmount() {
        return amount;
    }

    public String getAutomaticPaymentAccountNumber() {
        return automaticPaymentAccountNumber;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCbLoanNumber() {
        return cbLoanNumber;
    }

    public int getCountOfMaturedUnpaid() {
        return countOfMaturedUnpaid;
    }

    public int getCountOfPaid() {
        return countOfPaid;
    }

    public int getCountOfUnpaid() {
        return countOfUnpaid;
    }

    public String getCurrency() {
        return currency;
    }

    public long getDiscount() {
        return discount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public long getMonthlyAmount() {
        return monthlyAmount;
    }

    public long getPenalty() {
        return penalty;
    }

    public long getPreAmount() {
        return preAmount;
    }

    public long getRemained() {
        return remained;
    }

    public LoanState getStatus() {
        return status;
    }

    public long getTotalMaturedUnpaidAmount() {
        return totalMaturedUnpaidAmount;
    }

    public long getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public long getTotalUnpaidAmount() {
        return totalUnpaidAmount;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store whatever they receive with no validation. Negative amounts, null strings, and
     * counts that disagree with the totals are all accepted.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAutomaticPaymentAccountNumber(String automaticPaymentAccountNumber) {
        this.automaticPaymentAccountNumber = automaticPaymentAccountNumber;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCbLoanNumber(String cbLoanNumber) {
        this.cbLoanNumber = cbLoanNumber;
    }

    public void setCountOfMaturedUnpaid(int countOfMaturedUnpaid) {
        this.countOfMaturedUnpaid = countOfMaturedUnpaid;
    }

    public void setCountOfPaid(int countOfPaid) {
        this.countOfPaid = countOfPaid;
    }

    public void setCountOfUnpaid(int countOfUnpaid) {
        this.countOfUnpaid = countOfUnpaid;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * loanNumber and cbLoanNumber are separate fields with separate setters, and nothing here
     * keeps them in step.
     */
    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setMonthlyAmount(long monthlyAmount) {
        this.monthlyAmount = monthlyAmount;
    }

    public void setPenalty(long penalty) {
        this.penalty = penalty;
    }

    public void setPreAmount(long preAmount) {
        this.preAmount = preAmount;
    }

    public void setRemained(long remained) {
        this.remained = remained;
    }

    public void setStatus(LoanState status) {
        this.status = status;
    }

    public void setTotalMaturedUnpaidAmount(long totalMaturedUnpaidAmount) {
        this.totalMaturedUnpaidAmount = totalMaturedUnpaidAmount;
    }

    public void setTotalPaidAmount(long totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public void setTotalUnpaidAmount(long totalUnpaidAmount) {
        this.totalUnpaidAmount = totalUnpaidAmount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
