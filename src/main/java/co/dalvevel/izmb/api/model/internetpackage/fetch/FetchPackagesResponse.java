/*
 * Wraps one InternetPackageData in a BasicResponse, with a final field set by the constructor and
 * no setter.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import co.dalvevel.izmb.model.BasicResponse;

import com.google.gson.annotations.SerializedName;

public class FetchPackagesResponse extends BasicResponse {

    @SerializedName("data")
    private final InternetPackageData internetPackageData;

    public FetchPackagesResponse(InternetPackageData internetPackageData) {
        this.internetPackageData = internetPackageData;
    }

    public InternetPackageData getInternetPackageData() {
        return internetPackageData;
    }
}
