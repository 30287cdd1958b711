/*
 * BasicResponse holding a list of PinOption items; the list reference is stored and returned as
 * is, and setItems replaces it.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class PinOptionsResponse extends BasicResponse {
    private List<PinOption> items;

    public PinOptionsResponse(List<PinOption> items) {
        super();
        this.items = items;
    }

    public List<PinOption> getItems() {
        return items;
    }

    public void setItems(List<PinOption> items) {
        this.items = items;
    }
}
