/*
 * Issues a GET to any absolute or relative URL given at call time instead of a fixed path, and
 * parses the reply as DynamicResponse.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.service2.rss.model.DynamicResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlApi {
    @GET
    Call<DynamicResponse> getByUrl(
            @Url String url
    );
}
