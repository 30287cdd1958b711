/*
 * One cheque sheet: its number, status, description, balance, register date and status-change
 * date, all final and set by the constructor. depositNumber is the one mutable field. The
 * constructor does not take it, so it stays null until setDepositNumber is called.
 */
package co.dalvevel.izmb.api.model.cheque;

public class ChequeSheetItem {

    private final long balance;
    private final long changeStatusDate;
    private final String description;
    private final String number;
    private final long registerChequeDate;
    private final String status;
    private String depositNumber;

    /**
     * balance and changeStatusDate come first as longs, and registerChequeDate follows two
     * strings; swapping any two of the long values compiles without error.
     */
    public ChequeSheetItem(long balance,
                           long changeStatusDate,
                           String description,
                           String number,
                           long registerChequeDate,
                           String status) {
        this.balance = balance;
        this.changeStatusDate = changeStatusDate;
        this.description = description;
        this.number = number;
        this.registerChequeDate = registerChequeDate;
        this.status = status;
    }

    public long getBalance() {
        return balance;
    }

    public long getChangeStatusDate() {
        return changeStatusDate;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getNumber() {
        return number;
    }

    public long getRegisterChequeDate() {
        return registerChequeDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Overwrites any earlier value, null included.
     */
    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }
}
