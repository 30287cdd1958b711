/*
 * Declares account-level customer calls: changing the username and both passwords, obtaining a
 * token, and the two login steps under auto/bank-gateway. Bank-scoped calls put the bank name and
 * username in the path, and Retrofit URL-encodes those values, so a username containing a space
 * becomes %20 in the URL. Only changeUsername carries the Hmac and T headers. The two password
 * calls share one request type and one response type and differ only in their path suffix.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.customer.ChangePasswordRequest;
import co.dalvevel.izmb.api.model.customer.ChangePasswordResponse;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameRequest;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameResponse;
import co.dalvevel.izmb.api.model.customer.LoginTicketRequest;
import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TokenRequest;
import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginRequest;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;

public interface CustomerService {

    /**
     * oldUsername fills the {username} segment, so the URL names the account as it is before the
     * change.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/customer/{username}/change")
    Call<ChangeUsernameResponse> changeUsername(@Path("bank") String bankName
            , @Path("username") String oldUsername
            , @Header("Hmac") String hmac
            , @Header("T") String timestamp
            , @Body ChangeUsernameRequest request);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/customer/{username}/change-pass")
    Call<ChangePasswordResponse> changePassword(@Path("bank") String bankName
                                                , @Path("username") String username
                                                , @Body ChangePasswordRequest request);


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/customer/{username}/change-second-pass")
    Call<ChangePasswordResponse> changeSecondPassword(@Path("bank") String bankName
            , @Path("username") String username
            , @Body ChangePasswordRequest request);


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("bank/{bank}/token/{username}")
    Call<TokenResponse> getToken(@Path("bank") String bankName,
                                 @Path("username") String username,
                                 @Body TokenRequest request);

    @POST("auto/bank-gateway/customer/tow-phase-login")
    Call<TwoPhaseLoginResponse> twoPhaseLogin(@Body TwoPhaseLoginRequest request);

    @POST("auto/bank-gateway/customer/login-ticket")
    Call<LoginTicketResponse> getLoginTicket(@Body LoginTicketRequest request);
}
