/*
 * Wraps a list of Passenger entities as the items payload of a BasicResponse.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class PassengerListResponse  extends BasicResponse {
    private List<Passenger> items;

    public List<Passenger> getItems() {
        return items;
    }

    public void setItems(List<Passenger> items) {
        this.items = items;
    }
}
