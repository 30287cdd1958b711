/*
 * Describes one cheque book: its number, issue date, page count and how many of its cheques are
 * passed, rejected, unused, partially cashed, or temporarily or permanently blocked. Every field
 * except depositNumber is final and set once by the constructor. The constructor does not take
 * depositNumber, so a book is tied to a deposit only after setDepositNumber is called; until then
 * getDepositNumber returns null.
 */
package co.dalvevel.izmb.api.model.cheque;

public class ChequeBook {

    /**
     * The only mutable field; it stays null until setDepositNumber runs.
     */
    private String depositNumber;
    private final long issueDate;
    private final int number;
    private final int numberOfPartialCashCheque;
    private final int numberOfPassCheque;
    private final int numberOfPermanentBlockedCheque;
    private final int numberOfRejectCheque;
    private final int numberOfTemporaryBlockCheque;
    private final int numberOfUnusedCheque;
    private final int pageCount;

    /**
     * Nine positional values, eight of them int, so a swapped count compiles silently; the
     * arguments must follow this exact order, with issueDate first and pageCount last.
     */
    public ChequeBook(long issueDate,
                      int number,
                      int numberOfPartialCashCheque,
                      int numberOfPassCheque,
                      int numberOfPermanentBlockedCheque,
                      int numberOfRejectCheque,
                      int numberOfTemporaryBlockCheque,
                      int numberOfUnusedCheque,
                      int pageCount) {
        this.issueDate = issueDate;
        this.number = number;
        this.numberOfPartialCashCheque = numberOfPartialCashCheque;
        this.numberOfPassCheque = numberOfPassCheque;
        this.numberOfPermanentBlockedCheque = numberOfPermanentBlockedCheque;
        this.numberOfRejectCheque = numberOfRejectCheque;
        this.numberOfTemporaryBlockCheque = numberOfTemporaryBlockCheque;
        this.numberOfUnusedCheque = numberOfUnusedCheque;
        this.pageCount = pageCount;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public long getIssueDate() {
        return issueDate;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberOfPartialCashCheque() {
        return numberOfPartialCashCheque;
    }

    public int getNumberOfPassCheque() {
        return numberOfPassCheque;
    }

    public int getNumberOfPermanentBlockedCheque() {
        return numberOfPermanentBlockedCheque;
    }

    public int getNumberOfRejectCheque() {
        return numberOfRejectCheque;
    }

    public int getNumberOfTemporaryBlockCheque() {
        return numberOfTemporaryBlockCheque;
    }

    public int getNumberOfUnusedCheque() {
        return numberOfUnusedCheque;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Overwrites any earlier value; null is accepted and stored as is.
     */
    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }
}
