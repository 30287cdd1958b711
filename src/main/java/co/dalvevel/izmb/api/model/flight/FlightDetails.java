package co.dalvevel.izmb.api.model.flight;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Extends Flight with a total price, passenger counts per type and fare rules. When parcelled,
 * these fields follow the Flight fields in the same Parcel.
 */
public class FlightDetails extends Flight {

    private FlightPrice price;
    private int adultCount;
    private int childCount;
    private int infantCount;
    /**
     * rules is not written to the Parcel, so it is null on a copy rebuilt from one.
     */
    private List<Rule> rules;

    protected FlightDetails(Parcel in) {
        // The Flight fields must be read first, because writeToParcel writes them first through
        // super.
        super(in);
        this.price = in.readParcelable(FlightPrice.class.getClassLoader());
        this.adultCount = in.readInt();
        this.childCount = in.readInt();
        this.infantCount = in.readInt();
    }

    /**
     * This field hides Flight.CREATOR. Code that wants FlightDetails back must use this one, or it
     * gets a plain Flight.
     */
    public static final Parcelable.Creator<FlightDetails> CREATOR = new Parcelable.Creator<FlightDetails>() {
        @Override
        public FlightDetails createFromParcel(Parcel source) {
            return new FlightDetails(source);
        }

        @Override
        public FlightDetails[] newArray(int size) {
            return new FlightDetails[size];
        }
    };

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public FlightPrice getPrice() {
        return price;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public void setPrice(FlightPrice price) {
        this.price = price;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    /**
     * The order of writes here must match the reads in the Parcel constructor: price, adultCount,
     * childCount, infantCount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.price, flags);
        dest.writeInt(this.adultCount);
        dest.writeInt(this.childCount);
        dest.writeInt(this.infantCount);
    }

    /**
     * A rule group: a type string with a list of text entries. It is neither Parcelable nor
     * Serializable, which is why rules is left out of parceling.
     */
    public static class Rule {
        private String type;
        private List<RuleDetails> details;

        public List<RuleDetails> getDetails() {
            return details;
        }

        public String getType() {
            return type;
        }

        public void setDetails(List<RuleDetails> details) {
            this.details = details;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One line of rule text inside a Rule.
     */
    public static class RuleDetails {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String rule) {
            this.text = rule;
        }
    }
}
