/*
 * Talks to MerchantPurchaseService for a merchant terminal. getPurchaseInfo fetches purchase info
 * and purchase sends a payment; each returns LiveData that starts at IN_PROGRESS and is updated
 * once by the Retrofit callback. purchase also reads the stored user to compute a sync time,
 * encrypt the card number and HMAC-sign the request through CryptoUtils, so it relies on that user
 * being stored locally. Both methods treat a 2xx reply without a body the same as an error reply.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.mpg.PurchaseInfoResponse;
import co.dalvevel.izmb.api.model.mpg.PurchaseRequest;
import co.dalvevel.izmb.api.model.mpg.PurchaseResponse;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.MerchantPurchaseService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseRepository {

    /**
     * These fields are assigned only in the constructor and are not reassigned anywhere in this
     * class.
     */
    private MerchantPurchaseService purchaseApi;
    private UserDao userDao;
    private ErrorMapper errorHandler;

    public PurchaseRepository(MerchantPurchaseService purchaseApi,
                              UserDao userDao,
                              ErrorMapper errorHandler) {
        this.purchaseApi = purchaseApi;
        this.userDao = userDao;
        this.errorHandler = errorHandler;
    }

    /**
     * Calls the service's getPurchaseHistory with the merchant code and terminal number and
     * exposes the reply as a PurchaseInfoResponse.
     */
    public LiveData<LiveResponse<PurchaseInfoResponse>> getPurchaseInfo(String merchantCode, String terminalNumber) {
        MutableLiveData<LiveResponse<PurchaseInfoResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        purchaseApi.getPurchaseHistory(merchantCode, terminalNumber).enqueue(new retrofit2.Callback<PurchaseInfoResponse>() {
            @Override
            public void onResponse(Call<PurchaseInfoResponse> call, Response<PurchaseInfoResponse> httpResponse) {
                // A 2xx reply with a null body takes the else branch. Retrofit's errorBody() is
                // null for a successful status, so ErrorMapper then receives null.
                if (httpResponse.isSuccessful() && httpResponse.body() != null)
                    result.setValue(LiveResponse.of(httpResponse.body()));
                else
                    result.setValue(LiveResponse.of(errorHandler.handleErrorBody(httpResponse.errorBody())));
            }

            @Override
            public void onFailure(Call<PurchaseInfoResponse> call, Throwable throwable) {
                result.setValue(LiveResponse.of(errorHandler.handleThrowable(throwable)));
            }
        });

        return result;
    }


    public LiveData<LiveResponse<PurchaseResponse>> purchase(String merchantCode, String terminalNumber,String sign,
            String nonce,String amount, String currency,String description, String pan,
            String reserveNumber, String mobile) {

        MutableLiveData<LiveResponse<PurchaseResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        User bankUser = userDao.getUser();
        String timeSinceLastSync = CryptoUtils.timeSinceLastSync(bankUser);

        // The plain pan is used only as input to encryptWithUser; both the signature and the
        // request carry encPAN.
        String encPAN = CryptoUtils.encryptWithUser(pan, bankUser);
        // The signed string is timeSinceLastSync, currency, the caller's nonce, the encrypted PAN,
        // reserveNumber and mobile, joined with no separators in this order. Changing the order or
        // a field changes the signature. Amount and description are not part of it.
        String requestSign = CryptoUtils.hmacSign(timeSinceLastSync + currency + nonce + encPAN + reserveNumber + mobile, bankUser);

        // The constructor takes nonce, amount, currency, description, encrypted PAN, reserve
        // number, mobile, which is not the signed order above. All are Strings, so a swap still
        // compiles.
        PurchaseRequest purchaseRequest = new PurchaseRequest(nonce,amount,currency,description,encPAN,reserveNumber,mobile);
        // Both signatures are sent: the caller's sign and the requestSign built here, with timeSinceLastSync
        // next to them.
        this.purchaseApi.payAsync(merchantCode,terminalNumber,sign,requestSign,timeSinceLastSync,purchaseRequest).enqueue(new retrofit2.Callback<PurchaseResponse>() {
            @Override
            public void onResponse(Call<PurchaseResponse> call, Response<PurchaseResponse> httpResponse) {
                if (httpResponse.isSuccessful() && httpResponse.body() != null)
                    result.setValue(LiveResponse.of(httpResponse.body()));
                else
                    result.setValue(LiveResponse.of(errorHandler.handleErrorBody(httpResponse.errorBody())));
            }

            @Override
            public void onFailure(Call<PurchaseResponse> call, Throwable throwable) {
                result.setValue(LiveResponse.of(errorHandler.handleThrowable(throwable)));
            }
        });

        return result;
    }
}
