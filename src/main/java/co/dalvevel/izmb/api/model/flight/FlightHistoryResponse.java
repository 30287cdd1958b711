/*
 * Wraps a list of FlightHistory entries as the items payload of a BasicResponse.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class FlightHistoryResponse extends BasicResponse {
    private List<FlightHistory> items;

    public List<FlightHistory> getItems() {
        return items;
    }

    public void setItems(List<FlightHistory> items) {
        this.items = items;
    }
}
