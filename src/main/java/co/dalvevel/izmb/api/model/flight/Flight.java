/*
 * Holds one flight offer so it can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Nested prices, airports and route lists are written through their own
 * Parcelable implementations. Parcelling starts with FlightDetails calling these methods through
 * super first and then appending its own fields, so anything added here shifts the layout for the
 * subclass too. provider and reservationStatus are not written, so a copy rebuilt from a Parcel
 * holds null for both.
 */
package co.dalvevel.izmb.api.model.flight;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Flight implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to rebuild Flight objects and arrays from a
     * Parcel.
     */
    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel source) {
            return new Flight(source);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };
    protected Provider provider;
    protected FlightStatus reservationStatus;
    protected String referenceCode;
    protected String flightNo;
    protected boolean domestic;
    protected FlightType flightType;
    protected FlightPrice adultPrice;
    protected FlightPrice childPrice;
    protected FlightPrice infantPrice;
    protected String bookingClass;
    protected CityAndAirport origin;
    protected CityAndAirport destination;
    protected List<FlightRoute> goingRoutes;
    protected List<FlightRoute> returnRoute;

    /**
     * Each read must match the position and type of the matching write in writeToParcel, since a
     * Parcel stores values without field names.
     */
    protected Flight(Parcel source) {
        this.referenceCode = source.readString();
        this.flightNo = source.readString();
        // The boolean travels as a byte, and any non-zero byte reads back as true.
        this.domestic = source.readByte() != 0;
        // The type travels as its int value. A value that matches no FlightType gives null here.
        this.flightType = FlightType.getType(source.readInt());
        this.adultPrice = source.readParcelable(FlightPrice.class.getClassLoader());
        this.childPrice = source.readParcelable(FlightPrice.class.getClassLoader());
        this.infantPrice = source.readParcelable(FlightPrice.class.getClassLoader());
        this.bookingClass = source.readString();
        this.origin = source.readParcelable(CityAndAirport.class.getClassLoader());
        this.destination = source.readParcelable(CityAndAirport.class.getClassLoader());
        // A null list that was written as null comes back as null, and an empty list comes back as
        // an empty list.
        this.goingRoutes = source.createTypedArrayList(FlightRoute.CREATOR);
        this.returnRoute = source.createTypedArrayList(FlightRoute.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FlightPrice getAdultPrice() {
        return adultPrice;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public FlightPrice getChildPrice() {
        return childPrice;
    }

    public CityAndAirport getDestination() {
        return destination;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public FlightType getFlightType() {
        return flightType;
    }

    public List<FlightRoute> getGoingRoutes() {
        return goingRoutes;
    }

    public FlightPrice getInfantPrice() {
        return infantPrice;
    }

    public CityAndAirport getOrigin() {
        return origin;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public FlightStatus getReservationStatus() {
        return reservationStatus;
    }

    public List<FlightRoute> getReturnRoute() {
        return returnRoute;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setAdultPrice(FlightPrice adultPrice) {
        this.adultPrice = adultPrice;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public void setChildPrice(FlightPrice childPrice) {
        this.childPrice = childPrice;
    }

    public void setDestination(CityAndAirport destination) {
        this.destination = destination;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setFlightType(FlightType flightType) {
        this.flightType = flightType;
    }

    public void setGoingRoutes(List<FlightRoute> goingRoutes) {
        this.goingRoutes = goingRoutes;
    }

    public void setInfantPrice(FlightPrice infantPrice) {
        this.infantPrice = infantPrice;
    }

    public void setOrigin(CityAndAirport origin) {
        this.origin = origin;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    public void setReservationStatus(FlightStatus reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void setReturnRoute(List<FlightRoute> returnRoute) {
        this.returnRoute = returnRoute;
    }


    /**
     * The order of writes is the contract with the Parcel constructor, and subclasses append after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.referenceCode);
        dest.writeString(this.flightNo);
        dest.writeByte(this.domestic ? (byte) 1 : (byte) 0);
        // flightType must be set before parcelling, because getValue is called on it.
        dest.writeInt(this.flightType.getValue());
        dest.writeParcelable(this.adultPrice, flags);
        dest.writeParcelable(this.childPrice, flags);
        dest.writeParcelable(this.infantPrice, flags);
        dest.writeString(this.bookingClass);
        dest.writeParcelable(this.origin, flags);
        dest.writeParcelable(this.destination, flags);
        dest.writeTypedList(this.goingRoutes);
        dest.writeTypedList(this.returnRoute);
    }
}
