/*
 * Request to confirm a booklet, pairing the BookletAction to apply with an optional note on top of
 * the txPass and ticket that BookletBasicRequest takes.
 */
package co.dalvevel.izmb.api.model.booklet;

public class ConfirmBookletRequest extends BookletBasicRequest {
    private BookletAction action;
    private String note;

    /**
     * This form leaves note null; use the four-argument constructor when a note is wanted.
     */
    public ConfirmBookletRequest(String txPass, String ticket, BookletAction action) {
        super(txPass, ticket);
        this.action = action;
    }

    public ConfirmBookletRequest(String txPass, String ticket, BookletAction action, String note) {
        super(txPass, ticket);
        this.action = action;
        this.note = note;
    }

    public BookletAction getAction() {
        return action;
    }

    public String getNote() {
        return note;
    }

    public void setAction(BookletAction action) {
        this.action = action;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
