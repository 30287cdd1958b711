/*
 * Request to edit a booklet, carrying a new description and expiration date besides the txPass and
 * ticket passed up to BookletBasicRequest.
 */
package co.dalvevel.izmb.api.model.booklet;

public class EditBookletRequest extends BookletBasicRequest {
    private String description;
    /**
     * Primitive long, so it can never be null, and the only constructor sets it.
     */
    private long expirationDate;

    public EditBookletRequest(String txPass, String ticket, String description, long expirationDate) {
        super(txPass, ticket);
        this.description = description;
        this.expirationDate = expirationDate;
    }

    public String getDescription() {
        return description;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }
}
