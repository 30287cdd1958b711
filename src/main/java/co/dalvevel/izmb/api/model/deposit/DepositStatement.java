package co.dalvevel.izmb.api.model.deposit;

/**
 * One row of a deposit statement. date is in milliseconds since the epoch; transferAmount is
 * negative for a withdrawal and positive for a deposit; balance is the balance after the row.
 * ownerFullName names the other side of the transfer when the server knows it.
 */
public class DepositStatement {

    private long date;
    private long statementSerial;
    private long transferAmount;
    private long balance;
    private String description;
    private String ownerFullName;

    public long getBalance() {
        return balance;
    }

    public long getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getOwnerFullName() {
        return ownerFullName;
    }

    public long getStatementSerial() {
        return statementSerial;
    }

    public long getTransferAmount() {
        return transferAmount;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOwnerFullName(String ownerFullName) {
        this.ownerFullName = ownerFullName;
    }

    public void setStatementSerial(long statementSerial) {
        this.statementSerial = statementSerial;
    }

    public void setTransferAmount(long transferAmount) {
        this.transferAmount = transferAmount;
    }
}
