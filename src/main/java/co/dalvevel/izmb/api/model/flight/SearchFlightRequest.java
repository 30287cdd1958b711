/*
 * Flight search criteria, extending BasicRequest: departure time, origin, destination, adult,
 * child and infant counts, and a booking class. The constructor requires all seven values, and
 * because it is declared, Java provides no no-argument constructor. Setters can still overwrite
 * any field after construction.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;

public class SearchFlightRequest extends BasicRequest {

    private int adults;
    private String bookingClass;
    private int children;
    private long departureTime;
    private String destination;
    private int infants;
    private String origin;

    /**
     * The parameters come in a different order from the fields: departure time, origin,
     * destination, then adults, children and infants, then booking class. The three counts are
     * adjacent ints, so swapping them by mistake still compiles.
     */
    public SearchFlightRequest(long departureTime, String origin, String destination, int adults, int children, int infants, String bookingClass) {

        this.departureTime = departureTime;
        this.origin = origin;
        this.destination = destination;
        this.adults = adults;
        this.children = children;
        this.infants = infants;
        this.bookingClass = bookingClass;

    }

    public int getAdults() {
        return adults;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public int getChildren() {
        return children;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public String getDestination() {
        return destination;
    }

    public int getInfants() {
        return infants;
    }

    public String getOrigin() {
        return origin;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setDepartureTime(long departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setInfants(int infants) {
        this.infants = infants;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
