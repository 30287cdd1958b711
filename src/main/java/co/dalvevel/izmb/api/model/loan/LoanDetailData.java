/*
 * Serializable snapshot of one loan's detail: payment counts, totals, monthly amount, discount,
 * penalty, the automatic-payment account and a list of LoanDetailPaymentItem rows. Every scalar is
 * final and set only by the constructor, so the object reads back exactly what it was built with.
 * The payments list is the one part that can still change after construction.
 */
package co.dalvevel.izmb.api.model.loan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanDetailData implements Serializable {

    /**
     * Money and count values are plain longs with no range checks, so negative or zero values pass
     * through unchanged.
     */
    private final long amount;
    private final String automaticPaymentAccountNumber;
    private final long countOfMaturedUnpaid;
    private final long countOfPaid;
    private final long countOfUnpaid;
    private final long  discount;
    private final long  monthlyAmount;
    private final long  penalty;
    private final long totalMaturedUnpaidAmount;
    private final long totalPaidAmount;
    private final long totalUnpaidAmount;

    /**
     * The constructor always replaces this empty default with the caller's reference as given, so
     * passing null makes getPayments return null.
     */
    private List<LoanDetailPaymentItem> payments = new ArrayList<>();

    /**
     * Parameter order differs from field order: the account number comes first, and counts and
     * amounts are interleaved. Most neighbouring parameters are longs, so swapped arguments
     * compile silently.
     */
    public LoanDetailData(String automaticPaymentAccountNumber,
                          long amount,
                          long countOfPaid,
                          long monthlyAmount,
                          long discount,
                          long penalty,
                          long countOfMaturedUnpaid,
                          long countOfUnpaid,
                          long totalMaturedUnpaidAmount,
                          long totalPaidAmount,
                          long totalUnpaidAmount,
                          List<LoanDetailPaymentItem> payments) {
        this.amount = amount;
        this.countOfPaid = countOfPaid;
        this.automaticPaymentAccountNumber = automaticPaymentAccountNumber;
        this.monthlyAmount = monthlyAmount;
        this.discount = discount;
        this.penalty = penalty;
        this.countOfMaturedUnpaid = countOfMaturedUnpaid;
        this.countOfUnpaid = countOfUnpaid;
        this.totalMaturedUnpaidAmount = totalMaturedUnpaidAmount;
        this.totalPaidAmount = totalPaidAmount;
        this.totalUnpaidAmount = totalUnpaidAmount;
        this.payments = payments;
    }

    public long getAmount() {
        return amount;
    }

    public String getAutomaticPaymentAccountNumber() {
        return automaticPaymentAccountNumber;
    }

    public long getCountOfMaturedUnpaid() {
        return countOfMaturedUnpaid;
    }

    public long getCountOfPaid() {
        return countOfPaid;
    }

    public long getCountOfUnpaid() {
        return countOfUnpaid;
    }

    public long getDiscount() {
        return discount;
    }

    public long getMonthlyAmount() {
        return monthlyAmount;
    }

    /**
     * Returns the stored list itself, so the caller's changes show up in this object and the
     * reverse.
     */
    public List<LoanDetailPaymentItem> getPayments() {
        return payments;
    }

    public long getPenalty() {
        return penalty;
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
}
