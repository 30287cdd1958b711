/*
 * Immutable record of one transferred cheque: its number, type, status and amount, the source
 * deposit, the devisee bank, bank code and deposit number, and three long date values for due,
 * pass and register. Every field is final and set once through the eleven-parameter constructor.
 * With no setters, the object cannot change after it is built.
 */
package co.dalvevel.izmb.api.model.cheque;

public class TransferredChequeItem {

    private final long amount;
    private final String depositNumber;
    private final String deviseeBank;
    private final String deviseeBankCode;
    private final String deviseeDepositNumber;
    private final long dueDate;
    private final String number;
    private final long passDate;
    private final long registerDate;
    private final String status;
    private final String type;

    /**
     * Arguments follow the field declaration order. Runs of the same type can be swapped without a
     * compile error: depositNumber through deviseeDepositNumber (four strings), passDate and
     * registerDate, and status and type.
     */
    public TransferredChequeItem(long amount,
                                 String depositNumber,
                                 String deviseeBank,
                                 String deviseeBankCode,
                                 String deviseeDepositNumber,
                                 long dueDate,
                                 String number,
                                 long passDate,
                                 long registerDate,
                                 String status,
                                 String type) {
        this.amount = amount;
        this.depositNumber = depositNumber;
        this.deviseeBank = deviseeBank;
        this.deviseeBankCode = deviseeBankCode;
        this.deviseeDepositNumber = deviseeDepositNumber;
        this.dueDate = dueDate;
        this.number = number;
        this.passDate = passDate;
        this.registerDate = registerDate;
        this.status = status;
        this.type = type;
    }

    public long getAmount() {
        return amount;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getDeviseeBank() {
        return deviseeBank;
    }

    public String getDeviseeBankCode() {
        return deviseeBankCode;
    }

    public String getDeviseeDepositNumber() {
        return deviseeDepositNumber;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getNumber() {
        return number;
    }

    public long getPassDate() {
        return passDate;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
