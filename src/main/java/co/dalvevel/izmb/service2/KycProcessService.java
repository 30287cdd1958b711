/*
 * Retrofit declarations for a KYC process: start, face upload, card detection and full validation,
 * all but start keyed by a process id path value.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.kyc.DetectCardResponse;
import co.dalvevel.izmb.api.model.kyc.FullValidateRequest;
import co.dalvevel.izmb.api.model.kyc.StartRequest;
import co.dalvevel.izmb.api.model.kyc.StartResponse;
import co.dalvevel.izmb.api.model.kyc.ValidateResponse;
import co.dalvevel.izmb.model.BasicResponse;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface KycProcessService {

    @POST("kyc/process/{processId}/full-validate")
    Call<ValidateResponse> fullValidateProcess(@Path("processId") String processId, @Header("mobile") String mobile, @Body FullValidateRequest request);

    @Multipart
    @POST("kyc/process/{process}/upload")
    Call<BasicResponse> uploadProcessDocument(@Path("process") String processId, @Part MultipartBody.Part face);

    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL;
     * front and retry go as query text, e.g. ?front=true&retry=2.
     */
    @Multipart
    @POST("/kyc/process/{processId}/card-detect")
    Call<DetectCardResponse> detectCard(@Path("processId") String processId, @Header("mobile") String mobile, @Query("front") boolean front, @Query("retry") int retry, @Part MultipartBody.Part cardImg);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })

    @POST("kyc/process/start")
    Call<StartResponse> startKycProcess(@Header("mobile") String mobile, @Body StartRequest request);
}
