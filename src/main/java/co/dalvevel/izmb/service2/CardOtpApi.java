/*
 * A single Retrofit POST that submits a CardOTPRequest body to auto/bank-gateway/card/otp and
 * yields a CardOTPResponse, with no extra headers declared.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.cardotp.CardOTPRequest;
import co.dalvevel.izmb.api.model.cardotp.CardOTPResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CardOtpApi {

    @POST("auto/bank-gateway/card/otp")
    Call<CardOTPResponse> submitCardOtp(
            @Body CardOTPRequest cardOTPRequest
    );

}
