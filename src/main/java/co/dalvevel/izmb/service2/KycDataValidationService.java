/*
 * Retrofit declarations that send identity-check images as a multipart POST and ask for a
 * validation result, both identified by mobile and processId headers.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.kyc.InquiryResponse;
import co.dalvevel.izmb.api.model.kyc.ValidationResponse;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface KycDataValidationService {

    /**
     * Each MultipartBody.Part goes in as the caller built it, in parameter order: two card sides,
     * then three frames; a null part is skipped.
     */
    @Multipart
    @POST("kyc/data/validation")
    Call<ValidationResponse> uploadValidationData(
            @Header("mobile") String mobile
            , @Header("processId") String processId
            , @Part MultipartBody.Part idCardFront
            , @Part MultipartBody.Part idCardBack
            , @Part MultipartBody.Part frame1
            , @Part MultipartBody.Part frame2
            , @Part MultipartBody.Part frame3);

    /**
     * A null header value is left out.
     */
    @POST("kyc/data/validation/inquiry")
    Call<InquiryResponse> getValidationInquiry(
            @Header("mobile") String mobile
            , @Header("processId") String processId
            , @Header("requestId") String requestId);
}
