/*
 * Response carrying a list of BookletResponse items on top of BasicResponse; the list stays null
 * until setItems is called.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class UserBookletsResponse extends BasicResponse {
    private List<BookletResponse> items;

    public List<BookletResponse> getItems() {
        return items;
    }

    public void setItems(List<BookletResponse> items) {
        this.items = items;
    }
}
