package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

/**
 * The flights found for a search, in items.
 */
public class SearchFlightResponse extends BasicResponse {
    private List<Flight> items;

    public List<Flight> getItems() {
        return items;
    }

    public void setItems(List<Flight> items) {
        this.items = items;
    }
}
