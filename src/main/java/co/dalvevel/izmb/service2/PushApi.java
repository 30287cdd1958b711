/*
 * Retrofit POSTs for join-app, login-user and create-user, each sending a JSON body with
 * Cache-Control: no-cache. Only joinApp takes an Authorization header from the caller; the other
 * two carry nothing beyond the body. The bare relative paths resolve against whichever base URL
 * the Retrofit instance was built with.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.push.CreateUserRequest;
import co.dalvevel.izmb.api.model.push.CreateUserResponse;
import co.dalvevel.izmb.api.model.push.JoinAppRequest;
import co.dalvevel.izmb.api.model.push.JoinAppResponse;
import co.dalvevel.izmb.api.model.push.LoginUserRequest;
import co.dalvevel.izmb.api.model.push.LoginUserResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PushApi {

    /**
     * The authorization string is sent verbatim, so any scheme prefix must already be in it.
     */
    @POST("join-app")
    @Headers({"Cache-Control: no-cache",
            "Content-Type: application/json"})
    Call<JoinAppResponse> joinApp(
            @Header("Authorization") String authorization,
            @Body JoinAppRequest joinAppRequest
    );

    @POST("login-user")
    @Headers({"Cache-Control: no-cache",
            "Content-Type: application/json"})
    Call<LoginUserResponse> loginUser(
            @Body LoginUserRequest loginUserRequest
    );

    /**
     * The parameter is named loginUserRequest but carries a CreateUserRequest; only the type
     * matters to Retrofit.
     */
    @POST("create-user")
    @Headers({"Cache-Control: no-cache",
            "Content-Type: application/json"})
    Call<CreateUserResponse> createUser(
            @Body CreateUserRequest loginUserRequest
    );

}
