/*
 * Declares deposit queries and statement reports. The bank-scoped calls use relative paths under
 * the base URL. The report calls start with a slash, so they resolve from the host root and drop
 * any path the base URL carries. requestStatementReport answers with a generic BasicResponse, and
 * downloadDepositStatements hands back the raw ResponseBody for the caller to read and close.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.deposit.DepositBalanceRequest;
import co.dalvevel.izmb.api.model.deposit.DepositBalanceResponse;
import co.dalvevel.izmb.api.model.deposit.DepositStatementReportRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsDownloadRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsResponse;
import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.api.model.deposit.UserDepositsRequest;
import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;
import co.dalvevel.izmb.model.BasicResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DepositService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/deposit/{depositNumber}/statements")
    Call<DepositStatementsResponse> getDepositStatements(@Path("bank") String bankName
            , @Path("depositNumber") String depositNumber
            , @Body DepositStatementsRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/user-deposits/{deposit}/balance")
    Call<DepositBalanceResponse> getDepositBalance(@Path("bank") String bankName
            , @Path("deposit") String deposit
            , @Body DepositBalanceRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/auto/report/request")
    Call<BasicResponse> requestStatementReport(@Body DepositStatementReportRequest request);

    /**
     * days fills the segment in front of the literal suffix, so accountNo 123 with days 30 gives
     * /auto/report/turnovers/123/30days.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("/auto/report/turnovers/{accountNo}/{days}days")
    Call<TurnoversReportResponse> getTurnoversReport(@Path("accountNo") String accountNo
            , @Path("days") int days);

    /**
     * Retrofit trims header values, so Cache-Control:private without a space is sent the same as
     * Cache-Control: private.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json", "Cache-Control:private"})
    @POST("bank/{bank}/user-deposits")
    Call<UserDepositsResponse> getUserDeposits(@Path("bank") String bankName,
                                               @Body UserDepositsRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/auto/report/download")
    Call<ResponseBody> downloadDepositStatements(@Body DepositStatementsDownloadRequest request);
}
