package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;
import co.dalvevel.izmb.db.entity.Passenger;

import java.util.List;

/**
 * Reserves seats on the flight named in the path: the contact phone, the fare basis of the chosen
 * price and the passengers, in list order.
 */
public class ReserveFlightRequest extends BasicRequest {

    private String contactPhoneNumber;
    private String fareBasis;
    private List<Passenger> passengers;

    public ReserveFlightRequest(String contactPhoneNumber, String fareBasis, List<Passenger> passengers) {
        this.contactPhoneNumber = contactPhoneNumber;
        this.fareBasis = fareBasis;
        this.passengers = passengers;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public String getFareBasis() {
        return fareBasis;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }
}
