/*
 * Retrofit declarations for merchant purchases: an asynchronous pay call signed with HMAC and T
 * headers, and a history lookup of a transaction by merchant code and txSerial.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.mpg.PurchaseInfoResponse;
import co.dalvevel.izmb.api.model.mpg.PurchaseRequest;
import co.dalvevel.izmb.api.model.mpg.PurchaseResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MerchantPurchaseService {

    /**
     * Here a fixed nocontext segment stands where payAsync puts the terminal code;
     * getPurchaseHistory("M", "S") reads M/nocontext/v2/purchase/history/S.
     */
    @GET("{merchantCode}/nocontext/v2/purchase/history/{txSerial}")
    Call<PurchaseInfoResponse> getPurchaseHistory(@Path("merchantCode") String merchantCode, @Path("txSerial") String txSerial);

    /**
     * A slash inside either code is encoded as %2F, so the path keeps its shape.
     */
    @POST("{merchantCode}/{terminalCode}/v2/purchase/async/pay/{txSerial}")
    Call<PurchaseResponse> payAsync(@Path("merchantCode") String merchantCode
            , @Path("terminalCode") String terminalCode
            , @Path("txSerial") String txSerial
            , @Header("HMAC") String hmac
            , @Header("T") String time
            , @Body PurchaseRequest request);
}
