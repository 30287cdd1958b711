/*
 * Retrofit endpoints for deposit and IBAN lookups and for a bank's currency rates. depositIban
 * builds its whole path from three caller-supplied segments, so the type segment picks the route,
 * while getCurrencyRates is a plain GET keyed by bank.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositRequest;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IbanApi {

    /**
     * Each segment is path-encoded, so a slash inside a value is escaped rather than adding a
     * level; bank B, type T and number N post to bank/B/T/N.
     */
    @POST("bank/{bank}/{type}/{number}")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<IBanDepositResponse> depositIban(
            @Path("bank") String bank,
            @Path("type") String type,
            @Path("number") String iban,
            @Body IBanDepositRequest iBanDepositRequest
    );

    @GET("auto/bank-gateway/general/{bank}/currencies")
    Call<CurrencyRatesResponse> getCurrencyRates(
            @Path("bank") String bank
    );

}
