/*
 * Builds the request for a one-off ACH transfer booklet. It hands the bank, token, cif, source
 * deposit and currency to BookletTransferRequest with the fixed tag "ach", and keeps the
 * destination, amount, recipient name and description here.
 */
package co.dalvevel.izmb.api.model.booklet;

public class AchTransferRequest extends BookletTransferRequest {

    private String destination;
    private long amount;
    private String destinationFullName;
    private String description;

    /**
     * No argument is checked. The "ach" tag is fixed by this constructor, and nothing in this
     * class can change it afterwards.
     */
    public AchTransferRequest(String bank, String bankToken, String cif, String sourceDeposit, String currency, String destination, long amount, String destinationFullName, String description) {
        super(bank, bankToken, cif, sourceDeposit, currency, "ach");
        this.destination = destination;
        this.amount = amount;
        this.destinationFullName = destinationFullName;
        this.description = description;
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

    public String getDestinationFullName() {
        return destinationFullName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationFullName(String destinationFullName) {
        this.destinationFullName = destinationFullName;
    }
}
