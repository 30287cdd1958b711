/*
 * Immutable summary of one loan that is ready to pay: unpaid counts, the first matured unpaid
 * amount and date, the next amount and date, dates of recent completion and payment, and the
 * matured unpaid total. Every field is final and set once by the constructor, and there are no
 * setters.
 */
package co.dalvevel.izmb.api.model.loan;

public class ReadyToPayLoanItem {

    /**
     * The counts are long here, unlike the int counts in LoanItem.
     */
    private final long amount;
    private final long countOfMaturedUnpaid;
    private final long countOfUnpaid;
    private final long firstMaturedUnpaidLoanAmount;
    /**
     * All four dates are raw strings, with no parsing, format or ordering enforced.
     */
    private final String firstMaturedUnpaidLoanDate;
    private final String lastCompletedLoanDate;
    private final String lastDateWithSuccessPayment;
    private final String loanNumber;
    private final long nextLoanAmount;
    private final String nextLoanDate;
    private final long totalMaturedUnpaidAmount;

    /**
     * Arguments come grouped by type, the six longs first and then the five strings, which is not
     * the field order. For example, nextLoanAmount is the fifth argument but is declared after
     * loanNumber. Swapping two longs or two strings compiles and silently puts a value in the
     * wrong field.
     */
    public ReadyToPayLoanItem(long amount,
                              long countOfMaturedUnpaid,
                              long countOfUnpaid,
                              long firstMaturedUnpaidLoanAmount,
                              long nextLoanAmount,
                              long totalMaturedUnpaidAmount,
                              String firstMaturedUnpaidLoanDate,
                              String lastCompletedLoanDate,
                              String lastDateWithSuccessPayment,
                              String loanNumber,
                              String nextLoanDate) {
        this.amount = amount;
        this.countOfMaturedUnpaid = countOfMaturedUnpaid;
        this.countOfUnpaid = countOfUnpaid;
        this.firstMaturedUnpaidLoanAmount = firstMaturedUnpaidLoanAmount;
        this.firstMaturedUnpaidLoanDate = firstMaturedUnpaidLoanDate;
        this.lastCompletedLoanDate = lastCompletedLoanDate;
        this.lastDateWithSuccessPayment = lastDateWithSuccessPayment;
        this.loanNumber = loanNumber;
        this.nextLoanAmount = nextLoanAmount;
        this.nextLoanDate = nextLoanDate;
        this.totalMaturedUnpaidAmount = totalMaturedUnpaidAmount;
    }

    /**
     * Getters return fields unchanged; unlike LoanDetailData, this class is not Serializable.
     */
    public long getAmount() {
        return amount;
    }

    public long getCountOfMaturedUnpaid() {
        return countOfMaturedUnpaid;
    }

    public long getCountOfUnpaid() {
        return countOfUnpaid;
    }

    public long getFirstMaturedUnpaidLoanAmount() {
        return firstMaturedUnpaidLoanAmount;
    }

    public String getFirstMaturedUnpaidLoanDate() {
        return firstMaturedUnpaidLoanDate;
    }

    public String getLastCompletedLoanDate() {
        return lastCompletedLoanDate;
    }

    public String getLastDateWithSuccessPayment() {
        return lastDateWithSuccessPayment;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public long getNextLoanAmount() {
        return nextLoanAmount;
    }

    public String getNextLoanDate() {
        return nextLoanDate;
    }

    public long getTotalMaturedUnpaidAmount() {
        return totalMaturedUnpaidAmount;
    }
}
