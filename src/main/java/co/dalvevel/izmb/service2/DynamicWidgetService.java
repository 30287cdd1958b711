/*
 * Retrofit declarations fetching a DynamicWidgetsResponse layout either by a section name placed
 * in a fixed path or by a caller-given URL.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface DynamicWidgetService {
    @GET("auto/lv/layout/{section}/android")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Call<DynamicWidgetsResponse> getLayout(@Path("section") String section);

    @GET
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Call<DynamicWidgetsResponse> getLayoutByUrl(@Url String url);
}
