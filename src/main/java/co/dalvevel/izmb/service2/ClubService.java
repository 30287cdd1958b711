/*
 * Fetches club profile data and access tokens with GET requests. Both token methods pass the
 * caller's token and its type as Authorization and TokenType headers, and the widget variant adds
 * a Scopes header. getClubInfo takes no per-call headers, so it sends only the static JSON headers
 * declared on it.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface ClubService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("profile/external-access-token")
    Call<ClubTokenResponse> getClubToken(@Header("Authorization") String token,
                                    @Header("TokenType") String tokenType);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("profile/club")
    Call<ClubInfoResponse> getClubInfo();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("profile/widget-access-token")
    Call<WidgetTokenResponse> getWidgetToken(@Header("Authorization") String token,
                                             @Header("TokenType") String tokenType,
                                             @Header("Scopes") String scopes);
}
