/*
 * Builds the request for a scheduled transfer booklet. The common fields go to
 * BookletTransferRequest with the fixed tag "auto", and the schedule is kept here as a period
 * length and type, a transaction count, a start stamp and an amount.
 */
package co.dalvevel.izmb.api.model.booklet;

public class AutoTransferRequest extends BookletTransferRequest {

    private String destination;
    private int periodLength;
    private String periodType;
    private int transactionCount;
    /**
     * startDate is a long stamp, while AchAutoTransferRequest passes its dates as Strings, so the
     * two schedule requests are not filled the same way.
     */
    private long startDate;
    private long amount;

    /**
     * Stores each argument as given. No check ties periodLength, periodType and transactionCount
     * together, so values such as a zero count are kept.
     */
    public AutoTransferRequest(String bank, String bankToken, String cif, String sourceDeposit, String currency, String destination, int periodLength, String periodType, int transactionCount, long startDate, long amount) {
        super(bank, bankToken, cif, sourceDeposit, currency, "auto");
        this.destination = destination;
        this.periodLength = periodLength;
        this.periodType = periodType;
        this.transactionCount = transactionCount;
        this.startDate = startDate;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getDestination() {
        return destination;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public String getPeriodType() {
        return periodType;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTransactionCount(int transactionCount) {
        this.transactionCount = transactionCount;
    }
}
