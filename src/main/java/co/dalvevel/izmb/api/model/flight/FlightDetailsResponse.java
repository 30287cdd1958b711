/*
 * Wraps a single FlightDetails as the data payload of a BasicResponse.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

public class FlightDetailsResponse extends BasicResponse {
    private FlightDetails data;

    public FlightDetails getData() {
        return data;
    }

    public void setData(FlightDetails data) {
        this.data = data;
    }
}
