/*
 * Retrofit endpoints for card operations. bank/{bank}/cards/... paths carry the bank code and card
 * number in the URL, while auto/bank-gateway/card/... paths carry everything in the body. Blocking
 * and PIN change also take Hmac and T header values from the caller, though the balance lookup in
 * the same path family does not. Block, PIN change and deposit update reply with the shared
 * BasicResponse.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.card.CardBalanceRequest;
import co.dalvevel.izmb.api.model.card.CardBalanceResponse;
import co.dalvevel.izmb.api.model.card.CardBlockRequest;
import co.dalvevel.izmb.api.model.card.CardDepositUpdateRequest;
import co.dalvevel.izmb.api.model.card.CardDepositsRequest;
import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.api.model.card.CardStatementsRequest;
import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.api.model.card.ChangePinRequest;
import co.dalvevel.izmb.api.model.card.ValidCardsResponse;
import co.dalvevel.izmb.model.BasicResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CardApi {

    /**
     * Both path values are URL-encoded by Retrofit; bank B and pan 1234 give
     * bank/B/cards/1234/balance.
     */
    @POST("bank/{bank}/cards/{pan}/balance")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<CardBalanceResponse> getCardBalance(
            @Path("bank") String bank,
            @Path("pan") String pan,
            @Body CardBalanceRequest cardBalanceRequest
    );

    @POST("auto/bank-gateway/card/statements")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<CardStatementsResponse> getCardStatements(
            @Body CardStatementsRequest cardStatementsRequest
    );

    @POST("auto/bank-gateway/card/deposits")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<CardDepositsResponse> getCardDeposits(
            @Body CardDepositsRequest cardDepositsRequest
    );

    /**
     * The Java parameter bankcode fills the {bank} placeholder; the caller computes the Hmac and T
     * values for each request.
     */
    @POST("bank/{bank}/cards/{cardNumber}/block")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<BasicResponse> blockCard(
            @Path("bank") String bankcode,
            @Path("cardNumber") String cardNumber,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp,
            @Body CardBlockRequest cardBlockRequest
    );

    /**
     * Same path and header layout as blockCard, with a change-pin suffix and a ChangePinRequest
     * body.
     */
    @POST("bank/{bank}/cards/{cardNumber}/change-pin")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<BasicResponse> changeCardPin(
            @Path("bank") String bankcode,
            @Path("cardNumber") String cardNumber,
            @Header("Hmac") String hmac,
            @Header("T") String timeStamp,
            @Body ChangePinRequest changePinRequest
    );

    /**
     * The only GET here; it sends no body and no headers of its own, and replies with
     * ValidCardsResponse.
     */
    @GET("auto/bank-data/operationsInfo")
    Call<ValidCardsResponse> getOperationsInfo();

    /**
     * Replies with BasicResponse rather than CardDepositsResponse.
     */
    @POST("auto/bank-gateway/card/update-deposits")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<BasicResponse> updateCardDeposits(
            @Body CardDepositUpdateRequest cardDepositUpdateRequest
    );
}
