/*
 * One Retrofit JSON POST that pages through transactions, taking the window in the URL and the
 * remaining criteria in the body.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.tx.TransactionsRequest;
import co.dalvevel.izmb.api.model.tx.TransactionsResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TransactionApi {

    /**
     * offset 20 and length 10 give bank/transactions/20/10; no range check happens here, so
     * negative values reach the URL as they are.
     */
    @POST("bank/transactions/{offset}/{length}")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<TransactionsResponse> getTransactions(
            @Path("offset") int offset,
            @Path("length") int length,
            @Body TransactionsRequest transactionsRequest
    );

}
