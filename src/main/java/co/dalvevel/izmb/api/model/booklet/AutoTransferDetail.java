/*
 * Holds the read-back details of a scheduled transfer: balance, cif, destination deposit, start
 * stamp, term length and type, and transaction count. Its field names differ from
 * AutoTransferRequest, which uses amount, periodLength and periodType, so copying one into the
 * other has to map the fields by hand.
 */
package co.dalvevel.izmb.api.model.booklet;

public class AutoTransferDetail {

    private long balance;
    private String cif;
    private String destinationDepositNumber;
    private long startDate;
    /**
     * The int fields termLength and transactionCount read 0 when never set, and that cannot be
     * told apart from a real zero.
     */
    private int termLength;
    private String termType;
    private int transactionCount;

    public long getBalance() {
        return balance;
    }

    public String getCif() {
        return cif;
    }

    public String getDestinationDepositNumber() {
        return destinationDepositNumber;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getTermLength() {
        return termLength;
    }

    public String getTermType() {
        return termType;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setDestinationDepositNumber(String destinationDepositNumber) {
        this.destinationDepositNumber = destinationDepositNumber;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTermLength(int termLength) {
        this.termLength = termLength;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public void setTransactionCount(int transactionCount) {
        this.transactionCount = transactionCount;
    }
}
