package co.dalvevel.izmb.api.model.booklet;

/**
 * One row of a batch transfer registered in a booklet: amount, destination (deposit or IBAN),
 * description, the invoice (factor) number of an IBAN row and the destination owner's name.
 */
public class Destination {

    private long amount;
    private String destination;
    private String description;
    private String factorNumber;
    private String ownerName;

    public Destination(long amount, String destination, String description, String factorNumber, String ownerName) {
        this.amount = amount;
        this.destination = destination;
        this.description = description;
        this.factorNumber = factorNumber;
        this.ownerName = ownerName;
    }

    public long getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public String getFactorNumber() {
        return factorNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }
}
