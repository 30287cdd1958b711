/*
 * Reads the charge-pin options for a bank and buys a pin. getPinOptions goes through the
 * auto/bank-gateway prefix with no static headers. purchasePin posts under vas/{bank} with the
 * amount as a text path segment and the caller's Hmac and T values as headers, the same shape as
 * the charity donate call.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.pin.PinOptionsResponse;
import co.dalvevel.izmb.api.model.pin.PinPurchaseRequest;
import co.dalvevel.izmb.api.model.pin.PinPurchaseResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PinService {

    @GET("auto/bank-gateway/bank/{bank}/charge-pin-options")
    Call<PinOptionsResponse> getPinOptions(@Path("bank") String bankName);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("vas/{bank}/purchase/pin/{amount}")
    Call<PinPurchaseResponse> purchasePin(@Path("bank") String bankName,
                                          @Path("amount") String amount,
                                          @Header("Hmac") String hmac,
                                          @Header("T") String timestamp,
                                          @Body PinPurchaseRequest request);
}
