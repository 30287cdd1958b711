/*
 * Asks for the latest Android version info, putting the caller's version name in the path, which
 * Retrofit URL-encodes.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.version.VersionInfoResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface VersionService {
    
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("auto/lv/versions/latest/android/{version}")
    Call<VersionInfoResponse> getLatestVersion(@Path("version") String versionName);
}
