/*
 * Plain data holder for one transaction line: a long amount, a description, a factor number, an
 * IBAN and the owner's name. With no constructor of its own, amount starts at 0 and every string
 * at null until set.
 */
package co.dalvevel.izmb.api.model.booklet;

public class Transaction {
    private long amount;
    private String description;
    private String factorNumber;
    private String ibanNumber;
    private String ownerName;

    public long getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getFactorNumber() {
        return factorNumber;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFactorNumber(String factorNumber) {
        this.factorNumber = factorNumber;
    }

    public void setIbanNumber(String ibanNumber) {
        this.ibanNumber = ibanNumber;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
