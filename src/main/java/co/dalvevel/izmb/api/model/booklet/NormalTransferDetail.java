/*
 * Plain data holder for one normal transfer: amount, customer cif, source and destination
 * deposits, and a comment for each side. It has no constructor of its own, so a new instance has
 * amount 0 and every string null until the setters fill them.
 */
package co.dalvevel.izmb.api.model.booklet;

public class NormalTransferDetail {
    /**
     * Held as a whole-number long with no range check here, so a negative value is stored as
     * given.
     */
    private long amount;
    private String cif;
    private String destinationComment;
    private String destinationDeposit;
    private String sourceComment;
    private String sourceDeposit;

    public long getAmount() {
        return amount;
    }

    public String getCif() {
        return cif;
    }

    public String getDestinationComment() {
        return destinationComment;
    }

    public String getDestinationDeposit() {
        return destinationDeposit;
    }

    public String getSourceComment() {
        return sourceComment;
    }

    public String getSourceDeposit() {
        return sourceDeposit;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setDestinationComment(String destinationComment) {
        this.destinationComment = destinationComment;
    }

    public void setDestinationDeposit(String destinationDeposit) {
        this.destinationDeposit = destinationDeposit;
    }

    public void setSourceComment(String sourceComment) {
        this.sourceComment = sourceComment;
    }

    public void setSourceDeposit(String sourceDeposit) {
        this.sourceDeposit = sourceDeposit;
    }
}
