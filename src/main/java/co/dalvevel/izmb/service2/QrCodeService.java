/*
 * Posts a CustomersClubRequest as the JSON body to the mobileservices save endpoint and reads back
 * a SaveQRResponse.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.customersclub.CustomersClubRequest;
import co.dalvevel.izmb.api.model.customersclub.SaveQRResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QrCodeService {

    @POST("mobileservices/SaveQRCodeContent")
    Call<SaveQRResponse> saveQrCodeContent(@Body CustomersClubRequest request);
}
