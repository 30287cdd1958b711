/*
 * Carries a booklet summary returned by an operation, on top of BasicResponse: amount, id, status,
 * currency, description, source deposit and three long stamps. Its fields are protected so
 * subclasses such as BookletDetailsResponse can use them directly. The getters and setters here
 * only read and write those fields.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.model.BasicResponse;

public class BookletOperationResponse extends BasicResponse {

    protected long amount;
    protected String bookletId;
    /**
     * Named bookletStatus here and in BookletResponse, while BookletItem uses status. Mapping by
     * field name depends on these exact names.
     */
    protected BookletStatus bookletStatus;
    protected long creationDate;
    protected String currency;
    protected String description;
    /**
     * The stamps are plain longs with no unit check, and any unset stamp reads 0.
     */
    protected long expirationDate;
    protected long lastStatusChangeDate;
    protected String sourceDeposit;

    public long getAmount() {
        return amount;
    }

    public String getBookletId() {
        return bookletId;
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

    public String getSourceDeposit() {
        return sourceDeposit;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBookletId(String bookletId) {
        this.bookletId = bookletId;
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

    public void setSourceDeposit(String sourceDeposit) {
        this.sourceDeposit = sourceDeposit;
    }
}
