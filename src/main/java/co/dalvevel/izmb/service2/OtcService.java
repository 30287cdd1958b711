/*
 * Retrofit declarations for bank-gateway OTC requests: listing currencies, listing, creating and
 * deleting financial assessments, listing and deleting chequebook requests, and registering a
 * chequebook. Each path keeps the IRZAIR segment as fixed text, except registerChequeBook, which
 * uses a separate cheque/ path.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.otc.CurrenciesResponse;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentRequest;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentsResponse;
import co.dalvevel.izmb.api.model.otc.OTCBasicRequest;
import co.dalvevel.izmb.api.model.otc.RegisterChequeBookRequest;
import co.dalvevel.izmb.api.model.otc.RequestedChequesResponse;
import co.dalvevel.izmb.model.BasicResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OtcService {
    @GET("auto/bank-gateway/general/IRZAIR/currency-list")
    Call<CurrenciesResponse> getCurrencies();

    @POST("auto/bank-gateway/otc/IRZAIR/chequebooks")
    Call<RequestedChequesResponse> getRequestedChequebooks(@Body OTCBasicRequest req);

    @POST("cheque/registerChequeBook")
    Call<BasicResponse> registerChequeBook(@Body RegisterChequeBookRequest req);

    @POST("auto/bank-gateway/otc/IRZAIR/financial-assessments")
    Call<FinancialAssessmentsResponse> getFinancialAssessments(@Body OTCBasicRequest req);

    @HTTP(method = "DELETE", path = "auto/bank-gateway/otc/IRZAIR/financial-assessments/{requestId}", hasBody = true)
    Call<BasicResponse> deleteFinancialAssessment(@Body OTCBasicRequest body, @Path("requestId") String id);

    /**
     * Same shape as deleteFinancialAssessment; id fills requestId, so "7" gives
     * auto/bank-gateway/otc/IRZAIR/chequebooks/7.
     */
    @HTTP(method = "DELETE", path = "auto/bank-gateway/otc/IRZAIR/chequebooks/{requestId}", hasBody = true)
    Call<BasicResponse> deleteChequebook(@Body OTCBasicRequest body, @Path("requestId") String id);

    @POST("auto/bank-gateway/otc/IRZAIR/financial-assessment")
    Call<BasicResponse> createFinancialAssessment(@Body FinancialAssessmentRequest body);
}
