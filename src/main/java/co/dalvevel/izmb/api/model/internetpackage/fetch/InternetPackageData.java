/*
 * Payload of a package fetch: a request id plus three lists holding the packages, the package
 * types and the duration types. Every field is final and set once by the constructor. The getters
 * return the stored list references themselves, so a change made through a returned list shows up
 * in this object.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InternetPackageData implements Serializable {

    private final String requestId;

    /**
     * The JSON keys "products", "productTypes" and "durationTypes" map onto these differently
     * named fields. Renaming a field keeps the mapping, but editing an annotation's key breaks it.
     */
    @SerializedName("products")
    private final List<InternetPackage> internetPackages;

    @SerializedName("productTypes")
    private final List<InternetPackageType> internetPackageTypes;

    @SerializedName("durationTypes")
    private final List<DurationType> durationTypes;

    public InternetPackageData(String requestId,
                               List<InternetPackage> internetPackages,
                               List<InternetPackageType> internetPackageTypes,
                               List<DurationType> durationTypes) {
        this.requestId = requestId;
        this.internetPackages = internetPackages;
        this.internetPackageTypes = internetPackageTypes;
        this.durationTypes = durationTypes;
    }

    public List<DurationType> getDurationTypes() {
        return durationTypes;
    }

    public List<InternetPackageType> getInternetPackageTypes() {
        return internetPackageTypes;
    }

    public List<InternetPackage> getInternetPackages() {
        return internetPackages;
    }

    public String getRequestId() {
        return requestId;
    }
}
