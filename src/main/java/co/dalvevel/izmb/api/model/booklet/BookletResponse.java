/*
 * Holds a booklet summary as a standalone bean, without the BasicResponse parent that
 * BookletOperationResponse has, and adds a ServiceType in serviceName. It uses bookletID with a
 * capital ID where the other booklet classes use bookletId, so a mapper working by field name
 * expects a different key here.
 */
package co.dalvevel.izmb.api.model.booklet;

public class BookletResponse {

    private long amount;
    /**
     * The capital ID differs from bookletId in BookletItem and BookletOperationResponse. Renaming
     * it to match would change the key this class maps.
     */
    private String bookletID;
    private BookletStatus bookletStatus;
    private long creationDate;
    private String currency;
    private String description;
    private long expirationDate;
    private long lastStatusChangeDate;
    private ServiceType serviceName;
    /**
     * The source account is named sourceDeposit here, matching BookletOperationResponse but not
     * BookletItem, which calls it source.
     */
    private String sourceDeposit;

    public long getAmount() {
        return amount;
    }

    public String getBookletID() {
        return bookletID;
    }

    public BookletStatus getBookletStatus() {
        return bookletStatus;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public long getLastStatusChangeDate() {
        return lastStatusChangeDate;
    }

    public ServiceType getServiceName() {
        return serviceName;
    }

    public String getSourceDeposit() {
        return sourceDeposit;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBookletID(String bookletID) {
        this.bookletID = bookletID;
    }

    public void setBookletStatus(BookletStatus bookletStatus) {
        this.bookletStatus = bookletStatus;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setLastStatusChangeDate(long lastStatusChangeDate) {
        this.lastStatusChangeDate = lastStatusChangeDate;
    }

    public void setServiceName(ServiceType serviceName) {
        this.serviceName = serviceName;
    }

    public void setSourceDeposit(String sourceDeposit) {
        this.sourceDeposit = sourceDeposit;
    }
}
