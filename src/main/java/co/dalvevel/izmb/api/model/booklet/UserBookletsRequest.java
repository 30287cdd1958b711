package co.dalvevel.izmb.api.model.booklet;

/**
 * Asks for the booklets of the signed-in customer, rows from (inclusive) to to (exclusive).
 */
public class UserBookletsRequest extends BookletBasicRequest {

    private int from;
    private int to;

    public UserBookletsRequest(String bank, String bankToken, int from, int to) {
        super(bank, bankToken);
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }
}
