/*
 * One Retrofit JSON POST that pays bills for the bank code placed in the URL path, with Hmac and T
 * header values supplied by the caller beside the request body.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.bill.PayBillsRequest;
import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BillsApi {

    /**
     * Fixed headers declare JSON both ways; bank B posts to bank/B/bills/pay relative to the
     * Retrofit base URL.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("bank/{bank}/bills/pay")
    Call<PayBillsResponse> payBills(
            @Path("bank") String bank,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp,
            @Body PayBillsRequest payBillsRequest
    );
}
