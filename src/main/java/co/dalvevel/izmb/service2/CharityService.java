/*
 * Declares the Retrofit calls for charities: listing the charities for a bank named in the path,
 * and posting a DonateRequest to that bank's donate URL.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.DonateRequest;
import co.dalvevel.izmb.api.model.charity.DonateResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CharityService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("bank/{bank}/charities")
    Call<CharitiesResponse> getCharities(@Path("bank") String bankName);

    /**
     * The amount travels as a text path segment, and the caller supplies the Hmac and T header
     * values together with the body.
     */
    @POST("vas/{bank}/donate/{amount}")
    Call<DonateResponse> donate(@Path("bank") String bankName
            , @Path("amount") String amount
            , @Header("Hmac") String hmac
            , @Header("T") String timestamp
            , @Body DonateRequest request);
}
