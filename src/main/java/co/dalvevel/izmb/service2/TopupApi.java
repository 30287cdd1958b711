/*
 * Retrofit endpoints that fetch top-up options with a GET and perform a card-funded top-up with a
 * signed POST, whose operator, mobile and amount travel in the URL.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.topup.TopupByCardRequest;
import co.dalvevel.izmb.api.model.topup.TopupOptionResponse;
import co.dalvevel.izmb.api.model.topup.TopupResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TopupApi {

    @GET("auto/phone/topup/options")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<TopupOptionResponse> getTopupOptions();

    /**
     * The long amount is written into the path as its decimal text, so 50000 gives .../50000; Hmac
     * and T header values travel with the TopupByCardRequest body.
     */
    @POST("phone/topup/{operator}/{mobile}/{amount}")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<TopupResponse> topUp(
            @Path("operator") String operator,
            @Path("mobile") String mobile,
            @Path("amount") long amount,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp,
            @Body TopupByCardRequest topupByCardRequest);

}
