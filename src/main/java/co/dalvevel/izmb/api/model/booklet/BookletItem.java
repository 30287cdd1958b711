/*
 * Holds one booklet as a list entry: id, amount, currency, description, source, service type,
 * status, and three long stamps for creation, expiry and last status change. It shares most of its
 * data with BookletResponse and BookletOperationResponse but uses the names bookletId, source and
 * status. A mapper that works by field name therefore reads a different key for each of those
 * fields.
 */
package co.dalvevel.izmb.api.model.booklet;

public class BookletItem {

    private long amount;
    private String bookletId;
    private long creationDate;
    private String currency;
    private String description;
    private long expirationDate;
    private long lastStatusChangeDate;
    /**
     * Named serviceName but typed ServiceType, the same pairing BookletResponse uses.
     */
    private ServiceType serviceName;
    private String source;
    /**
     * A BookletStatus constant whose code and label come from the enum. It stays null when never
     * set.
     */
    private BookletStatus status;

    public long getAmount() {
        return amount;
    }

    public String getBookletId() {
        return bookletId;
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

    public String getSource() {
        return source;
    }

    public BookletStatus getStatus() {
        return status;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBookletId(String bookletId) {
        this.bookletId = bookletId;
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

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(BookletStatus status) {
        this.status = status;
    }
}
