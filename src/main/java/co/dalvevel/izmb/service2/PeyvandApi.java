/*
 * Retrofit JSON POSTs under auto/bank-gateway/peyvand for an inquiry and for card registration and
 * unregistration. The two init calls reply with their own response types, while register and
 * unregister reply only with the shared BasicResponse. Every method declares JSON Content-Type and
 * Accept headers explicitly.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardRequest;
import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.api.model.peyvand.InquiryRequest;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.api.model.peyvand.RegisterCardRequest;
import co.dalvevel.izmb.api.model.peyvand.UnregisterCardsRequest;
import co.dalvevel.izmb.model.BasicResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PeyvandApi {


    /**
     * Posts an InquiryRequest to the inquiry/init path and replies with InquiryResponse.
     */
    @POST("auto/bank-gateway/peyvand/inquiry/init")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<InquiryResponse> initInquiry(
            @Body InquiryRequest inquiryRequest
    );

    /**
     * Replies with the shared BasicResponse rather than a registration-specific type.
     */
    @POST("auto/bank-gateway/peyvand/card/register")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<BasicResponse> registerCard(
            @Body RegisterCardRequest registerCardRequest
    );

    /**
     * Unlike registerCard, this path lies under peyvand/register/init and replies with its own
     * InitRegisterCardResponse.
     */
    @POST("auto/bank-gateway/peyvand/register/init")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<InitRegisterCardResponse> initRegisterCard(
            @Body InitRegisterCardRequest initRegisterCardRequest
    );

    /**
     * The body decides which cards are unregistered; the path carries no id.
     */
    @POST("auto/bank-gateway/peyvand/unregister")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<BasicResponse> unregisterCards(
            @Body UnregisterCardsRequest unregisterCardsRequest
    );

}
