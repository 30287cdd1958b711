package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.db.entity.Airport;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

/**
 * The airports flights can be searched between; FlightRepository stores them as they come.
 */
public class AirportListResponse extends BasicResponse {
    private List<Airport> items;

    public List<Airport> getItems() {
        return items;
    }

    public void setItems(List<Airport> items) {
        this.items = items;
    }
}
