/*
 * Retrofit declarations for phone internet packages, fetching offers and buying one, both as JSON
 * POSTs that carry a T header.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesRequest;
import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesResponse;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageRequest;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InternetPackageService {

    /**
     * Only the purchase also sends an Hmac header; a null value for either header leaves it out of
     * the request.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("phone/purchase/package")
    Call<PurchasePackageResponse> purchasePackage(@Header("Hmac") String msgHmac
            , @Header("T") String time
            , @Body PurchasePackageRequest request);

    /**
     * Unlike purchasePackage, this path starts with auto/ and sends no Hmac header.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("auto/phone/packages/fetch")
    Call<FetchPackagesResponse> fetchPackages(@Header("T") String time, @Body FetchPackagesRequest request);
}
