/*
 * Immutable request to register one cheque sheet on a deposit. It carries the sheet's number,
 * owner, comment, amount and due date, along with bank, bank token and cif, which goes to
 * BasicRequest.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterChequeSheetRequest extends BasicRequest {

    private final String depositNumber;
    private final long amount;
    private final String number;
    private final long dueDate;
    private final String bankToken;
    private final String bank;
    private final String owner;
    private final String comment;

    /**
     * The order is cif, bankToken, bank, depositNumber, number, owner, comment, then amount and
     * dueDate as longs. The first seven are strings and the last two are longs, so swaps within
     * either run compile silently.
     */
    public RegisterChequeSheetRequest(String cif, String bankToken, String bank, String depositNumber, String number, String owner, String comment, long amount, long dueDate) {
        super(cif);
        this.depositNumber = depositNumber;
        this.amount = amount;
        this.number = number;
        this.dueDate = dueDate;
        this.bankToken = bankToken;
        this.bank = bank;
        this.owner = owner;
        this.comment = comment;
    }

    public long getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getComment() {
        return comment;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getNumber() {
        return number;
    }

    public String getOwner() {
        return owner;
    }
}
