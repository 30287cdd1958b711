/*
 * Response to a booklet transfer that adds a bookletId string to BasicResponse; it stays null
 * until setBookletId is called.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.model.BasicResponse;

public class BookletTransferResponse extends BasicResponse {
    private String bookletId;

    public String getBookletId() {
        return bookletId;
    }

    public void setBookletId(String bookletId) {
        this.bookletId = bookletId;
    }
}
