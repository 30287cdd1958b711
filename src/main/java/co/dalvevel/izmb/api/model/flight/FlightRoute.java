/*
 * Holds one leg of a flight: origin and destination airports, departure time, aircraft name,
 * capacity, elapsed time and airline. Flight keeps lists of these for the outbound and return legs
 * and parcels them with writeTypedList. The type's CREATOR rebuilds each leg in the same order
 * writeToParcel emits it.
 */
package co.dalvevel.izmb.api.model.flight;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Both Flight.goingRoutes and Flight.returnRoute hold FlightRoute elements, so any change to this
 * class's Parcel layout affects both lists.
 */
public class FlightRoute implements Parcelable {

    public static final Creator<FlightRoute> CREATOR = new Creator<FlightRoute>() {
        @Override
        public FlightRoute createFromParcel(Parcel source) {
            return new FlightRoute(source);
        }

        @Override
        public FlightRoute[] newArray(int size) {
            return new FlightRoute[size];
        }
    };
    /**
     * Airline is Serializable rather than Parcelable, so it is written with writeSerializable
     * instead of writeParcelable.
     */
    private Airline airline;
    private String airplaneName;
    private int capacity;
    private long departureDate;
    private CityAndAirport destination;
    private int elapseTime;
    private CityAndAirport origin;

    /**
     * Reads origin, destination, departureDate, airplaneName, capacity, elapseTime, then airline.
     * This order must match writeToParcel, since the Parcel carries no field names.
     */
    protected FlightRoute(Parcel source) {
        this.origin = source.readParcelable(CityAndAirport.class.getClassLoader());
        this.destination = source.readParcelable(CityAndAirport.class.getClassLoader());
        this.departureDate = source.readLong();
        this.airplaneName = source.readString();
        this.capacity = source.readInt();
        this.elapseTime = source.readInt();
        // readSerializable returns Object, so the cast is needed. A null airline that was written
        // as null reads back as null.
        this.airline = (Airline) source.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Airline getAirline() {
        return airline;
    }

    public String getAirplaneName() {
        return airplaneName;
    }

    public int getCapacity() {
        return capacity;
    }

    public long getDepartureDate() {
        return departureDate;
    }

    public CityAndAirport getDestination() {
        return destination;
    }

    public int getElapseTime() {
        return elapseTime;
    }

    public CityAndAirport getOrigin() {
        return origin;
    }

    public void setAirline(Airline airline) {
        this.airline = airline;
    }

    public void setAirplaneName(String airplaneName) {
        this.airplaneName = airplaneName;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setDepartureDate(long departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestination(CityAndAirport destination) {
        this.destination = destination;
    }

    public void setElapseTime(int elapseTime) {
        this.elapseTime = elapseTime;
    }

    public void setOrigin(CityAndAirport origin) {
        this.origin = origin;
    }

    /**
     * Each write must stay in the same position as its read in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.origin, flags);
        dest.writeParcelable(this.destination, flags);
        dest.writeLong(this.departureDate);
        dest.writeString(this.airplaneName);
        dest.writeInt(this.capacity);
        dest.writeInt(this.elapseTime);
        // This write goes last, paired with the readSerializable at the end of the constructor.
        dest.writeSerializable(this.airline);
    }
}
