/*
 * Immutable, Serializable description of one internet package: id, description, duration string,
 * long price and its InternetPackageType. All fields are final, set by the public constructor and
 * read through getters.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InternetPackage implements Serializable {

    private final String id;

    private final String description;

    /**
     * duration is a plain String, and nothing in this class links it to a DurationType.
     */
    private final String duration;

    private final long price;

    /**
     * Maps to the JSON key "productType", whose nested object is read as an InternetPackageType.
     */
    @SerializedName("productType")
    private final InternetPackageType internetPackageType;

    public InternetPackage(String id, String description, String duration, long price, InternetPackageType internetPackageType) {
        this.id = id;
        this.description = description;
        this.duration = duration;
        this.price = price;
        this.internetPackageType = internetPackageType;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public InternetPackageType getInternetPackageType() {
        return internetPackageType;
    }

    public long getPrice() {
        return price;
    }
}
