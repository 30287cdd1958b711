package co.dalvevel.izmb.api.model.booklet;

/**
 * Cancels a booklet; the booklet id travels in the path, the reason in description.
 */
public class CancelBookletRequest extends BookletBasicRequest {

    private String description;

    public CancelBookletRequest(String bank, String bankToken, String description) {
        super(bank, bankToken);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
