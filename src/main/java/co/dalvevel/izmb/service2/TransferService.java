/*
 * Declares the money-transfer calls: one-off transfers, scheduled auto transfers and their
 * interbank ACH variants, batch transfers, destination-owner lookups, limits and statements. Calls
 * built on bank/{bank}/... carry the bank, source, destination and amount in the path. The
 * bank-scoped calls that create transfers also take Hmac and T header values from the caller.
 * Calls under auto/bank-gateway carry everything in the JSON body. Each method only builds a Call;
 * the request goes out when the caller executes or enqueues it, and a Call can be run only once.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.ticket.TransferLimitsRequest;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.api.model.ticket.TransferTicketRequest;
import co.dalvevel.izmb.api.model.ticket.TransferTicketResponse;
import co.dalvevel.izmb.api.model.transfer.AchReasonResponse;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusRequest;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerByCardRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsRequest;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankTransferByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.TransferByCardRequest;
import co.dalvevel.izmb.api.model.transfer.TransferByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TransferService {

    /**
     * The reasons path contains a fixed segment and no placeholders, so this call takes no
     * parameters and requests the same URL every time.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("auto/bank-gateway/ach/IRZAIR/reasons")
    Call<AchReasonResponse> getAchReasons();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auto/bank-gateway/transfer/ticket")
    Call<TransferTicketResponse> createTransferTicket(@Body TransferTicketRequest request);

    /**
     * transferByDeposit, transferInterbankByDeposit and transferByCard all post to this one path
     * template, so the URL alone does not tell them apart. For example, source A, destination B
     * and amount 500 give bank/{bank}/transfer/A/B/500 for each of them, and only the body type
     * differs.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/transfer/{source}/{destination}/{amount}")
    Call<TransferResponse> transferByDeposit(@Path("bank") String bankName,
                                             @Path("source") String sourceDeposit,
                                             @Path("destination") String destinationDeposit,
                                             @Path("amount") String amount,
                                             @Header("Hmac") String hmac,
                                             @Header("T") String timestamp,
                                             @Body TransferByDepositRequest request);

    /**
     * Uses the same URL template as transferByDeposit; only the InterbankTransferByDepositRequest
     * body sets it apart.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/transfer/{source}/{destination}/{amount}")
    Call<TransferResponse> transferInterbankByDeposit(@Path("bank") String bankName,
                                                      @Path("source") String sourceDeposit,
                                                      @Path("destination") String destinationDeposit,
                                                      @Path("amount") String amount,
                                                      @Header("Hmac") String hmac,
                                                      @Header("T") String timestamp,
                                                      @Body InterbankTransferByDepositRequest request);

    /**
     * Here amount is a long, unlike the String amount of one-off transfers, so Retrofit writes it
     * with toString; 250000 becomes the segment 250000 with no grouping or decimals.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/transfer/auto/{source}/{destination}/{amount}")
    Call<AutoTransferResponse> createAutoTransfer(@Path("bank") String bankName,
                                                  @Path("source") String source,
                                                  @Path("destination") String destination,
                                                  @Path("amount") long amount,
                                                  @Header("Hmac") String hmac,
                                                  @Header("T") String timestamp,
                                                  @Body AutoTransferRequest request);

    /**
     * Cache-Control: no-cache requires a cached response to be revalidated before reuse. The
     * serial identifying the auto transfer to cancel goes in the path, and no Hmac or T header is
     * sent.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Cache-Control: no-cache"})
    @POST("bank/{bank}/transfer/auto/cancel/{serial}")
    Call<AutoTransferCancelResponse> cancelAutoTransfer(@Path("bank") String bankName,
                                                        @Path("serial") String autoTransferSerial,
                                                        @Body AutoTransferCancelRequest request);

    /**
     * Changing an ACH transfer's status is body-only; nothing in the URL identifies the transfer.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auto/bank-gateway/transfer/interbank/change-status")
    Call<AchTransferChangeStatusResponse> changeAchTransferStatus(@Body AchTransferChangeStatusRequest request);

    /**
     * The path names only the source deposit and has no destination or amount segment, unlike
     * single transfers, but the Hmac and T values are still required.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/transfer/batch/{source}")
    Call<BatchTransferResponse> batchTransfer(@Path("bank") String bankName
            , @Path("source") String sourceDeposit
            , @Header("Hmac") String hmac
            , @Header("T") String timestamp
            , @Body BatchTransferRequest request);

    /**
     * Shares the transfer/auto wording with the detail and order calls, but is body-only through
     * auto/bank-gateway and takes no Hmac.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auto/bank-gateway/transfer/auto/calc")
    Call<AutoAchTransferCalculateResponse> calculateAutoAchTransfer(@Body AutoAchTransferCalculateRequest request);

    /**
     * Looks up the holder of a deposit; getDestinationOwnerByCard below does the same through a
     * cards/{card}/holder path, and both return DestinationOwnerResponse.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/deposit/{destination}/holder")
    Call<DestinationOwnerResponse> getDestinationOwnerByDeposit(@Path("bank") String bankName
            , @Path("destination") String destinationDeposit
            , @Body DestinationOwnerByDepositRequest request);

    /**
     * Interbank counterpart of createAutoTransfer, with the same parameter order and long amount,
     * and with interbank inserted after transfer/auto in the path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/transfer/auto/interbank/{source}/{destination}/{amount}")
    Call<AutoAchTransferResponse> createAutoAchTransfer(@Path("bank") String bankName,
                                                        @Path("source") String source,
                                                        @Path("destination") String destination,
                                                        @Path("amount") long amount,
                                                        @Header("Hmac") String hmac,
                                                        @Header("T") String timestamp,
                                                        @Body AutoAchTransferRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auto/bank-gateway/transfer/constraint")
    Call<TransferLimitsResponse> getTransferLimits(@Body TransferLimitsRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json", "Cache-Control: private"})
    @POST("auto/bank-gateway/transfer/auto/transactions")
    Call<AutoTransferDetailResponse> getAutoTransferDetail(@Body AutoTransferDetailRequest request);

    /**
     * The card number fills {card} and is URL-encoded, so a segment made only of digits passes
     * through unchanged.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/cards/{card}/holder")
    Call<DestinationOwnerResponse> getDestinationOwnerByCard(@Path("bank") String bankName
            , @Path("card") String destinationCard
            , @Body DestinationOwnerByCardRequest request);

    /**
     * Hits orders under the same prefix where getAutoTransferDetail hits transactions; both are
     * body-only and add Cache-Control: private.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Cache-Control: private"})
    @POST("auto/bank-gateway/transfer/auto/orders")
    Call<AutoTransferStatementsResponse> getAutoTransferStatements(@Body AutoTransferStatementsRequest request);

    /**
     * Only the bank appears in the URL, so any filtering can only come from
     * InterbankStatementsRequest.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/interbank-statements")
    Call<InterbankStatementsResponse> getInterbankStatements(@Path("bank") String bankName
            , @Body InterbankStatementsRequest request);

    /**
     * The third method on the shared transfer path: here the destination segment holds a card
     * instead of a deposit, and TransferByCardRequest is the body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/transfer/{source}/{destination}/{amount}")
    Call<TransferResponse> transferByCard(@Path("bank") String bankName,
                                          @Path("source") String sourceDeposit,
                                          @Path("destination") String destinationCard,
                                          @Path("amount") String amount,
                                          @Header("Hmac") String hmac,
                                          @Header("T") String timestamp,
                                          @Body TransferByCardRequest request);
}
