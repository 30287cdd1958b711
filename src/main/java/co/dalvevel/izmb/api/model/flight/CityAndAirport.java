/*
 * Parcelable holder for a city, an airport and an IATA code, so the value can travel between
 * Android components. The Parcel constructor must read the fields in the same order writeToParcel
 * writes them, or the values land in the wrong fields.
 */
package co.dalvevel.izmb.api.model.flight;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One end of a flight or route: the city and its airport.
 */
public class CityAndAirport implements Parcelable {

    /**
     * Android rebuilds instances through this public static CREATOR; newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<CityAndAirport> CREATOR = new Creator<CityAndAirport>() {
        @Override
        public CityAndAirport createFromParcel(Parcel source) {
            return new CityAndAirport(source);
        }

        @Override
        public CityAndAirport[] newArray(int size) {
            return new CityAndAirport[size];
        }
    };
    private String city;
    private String airport;
    private String iataCode;

    /**
     * Leaves all three fields null so they can be filled through setters.
     */
    public CityAndAirport() {
    }

    /**
     * Reads city, airport, then iataCode, the order writeToParcel writes them.
     */
    protected CityAndAirport(Parcel source) {
        this.city = source.readString();
        this.airport = source.readString();
        this.iataCode = source.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public String getAirport() {
        return airport;
    }

    public String getCity() {
        return city;
    }

    public String getIataCode() {
        return iataCode;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null by readString.
        dest.writeString(this.city);
        dest.writeString(this.airport);
        dest.writeString(this.iataCode);
    }
}
