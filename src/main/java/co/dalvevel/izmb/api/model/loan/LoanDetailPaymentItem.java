/*
 * Immutable, serializable row for one payment inside LoanDetailData, holding the delay in days,
 * the pay date and status as text, and the paid, penalty and unpaid amounts.
 */
package co.dalvevel.izmb.api.model.loan;

import java.io.Serializable;

public class LoanDetailPaymentItem implements Serializable {

    private final long delayDay;
    /**
     * The date and status stay as raw strings; nothing here parses or validates them.
     */
    private final String payDate;
    private final String payStatus;
    private final long payedAmount;
    private final long penaltyAmount;
    private final long unpaidAmount;

    /**
     * The payedAmount, penaltyAmount and unpaidAmount parameters sit next to each other and are
     * all long, so swapping two of them still compiles.
     */
    public LoanDetailPaymentItem(long delayDay,
                                 String payDate,
                                 String payStatus,
                                 long payedAmount,
                                 long penaltyAmount,
                                 long unpaidAmount) {
        this.delayDay = delayDay;
        this.payDate = payDate;
        this.payStatus = payStatus;
        this.payedAmount = payedAmount;
        this.penaltyAmount = penaltyAmount;
        this.unpaidAmount = unpaidAmount;
    }

    public long getDelayDay() {
        return delayDay;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public long getPayedAmount() {
        return payedAmount;
    }

    public long getPenaltyAmount() {
        return penaltyAmount;
    }

    public long getUnpaidAmount() {
        return unpaidAmount;
    }
}
