/*
 * Holds the price parts of a fare (net, tax, actual and a price class) and passes them between
 * components as a Parcelable. The Parcel constructor and writeToParcel share one field order.
 */
package co.dalvevel.izmb.api.model.flight;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightPrice implements Parcelable {
    /**
     * Android looks up this static CREATOR by name when Flight and FlightDetails call
     * readParcelable for their price fields.
     */
    public static final Creator<FlightPrice> CREATOR = new Creator<FlightPrice>() {
        @Override
        public FlightPrice createFromParcel(Parcel source) {
            return new FlightPrice(source);
        }

        @Override
        public FlightPrice[] newArray(int size) {
            return new FlightPrice[size];
        }
    };
    /**
     * The price parts are plain longs. Nothing in this class relates actual to net and tax.
     */
    private long actual;
    private long net;
    private String priceClass;
    private long tax;

    /**
     * The read order is net, tax, actual, priceClass, which is not the declaration order. It must
     * stay equal to the write order.
     */
    protected FlightPrice(Parcel in) {
        this.net = in.readLong();
        this.tax = in.readLong();
        this.actual = in.readLong();
        this.priceClass = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getActual() {
        return actual;
    }

    public long getNet() {
        return net;
    }

    public String getPriceClass() {
        return priceClass;
    }

    public long getTax() {
        return tax;
    }

    public void setActual(long actual) {
        this.actual = actual;
    }

    public void setNet(long net) {
        this.net = net;
    }

    public void setPriceClass(String priceClass) {
        this.priceClass = priceClass;
    }

    public void setTax(long tax) {
        this.tax = tax;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. Reordering either
     * side alone would put tax into net and so on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.net);
        dest.writeLong(this.tax);
        dest.writeLong(this.actual);
        dest.writeString(this.priceClass);
    }
}
