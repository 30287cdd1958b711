/*
 * Maps cheque-book and cheque-sheet operations to Retrofit POST calls, each sending one request
 * object as a JSON body and reading back one typed response. No method takes path or header
 * parameters, so every detail the server needs, such as which account or book is meant, can only
 * travel inside the request objects. Calls are lazy: nothing is sent until the returned Call is
 * executed or enqueued, and a Call can be run only once.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetRequest;
import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBlockRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeBlockResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookRequest;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetRequest;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesRequest;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ChequeService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("cheque/book/list")
    Call<ChequeBooksResponse> getChequeBooks(@Body ChequeBooksRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("cheque/registerChequeBook")
    Call<RegisterChequeBookResponse> registerChequeBook(@Body RegisterChequeBookRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("cheque/list")
    Call<ChequeSheetsResponse> getChequeSheets(@Body ChequeSheetsRequest request);

    /**
     * Unlike the other cheque calls, this path starts with auto/bank-gateway, so it resolves to a
     * different route under the same base URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("auto/bank-gateway/cheque/book/available-sheets")
    Call<AvailableChequeSheetResponse> getAvailableChequeSheets(@Body AvailableChequeSheetRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("cheque/block")
    Call<ChequeBlockResponse> blockCheque(@Body ChequeBlockRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("cheque/transfer/list")
    Call<TransferredChequesResponse> getTransferredCheques(@Body TransferredChequesRequest request);

    /**
     * registerChequeSheet posts to cheque/registerCheque rather than to a path under cheque/list,
     * even though it returns a sheet response type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("cheque/registerCheque")
    Call<RegisterChequeSheetResponse> registerChequeSheet(@Body RegisterChequeSheetRequest request);
}
