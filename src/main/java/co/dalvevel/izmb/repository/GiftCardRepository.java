/*
 * Sends gift card init and purchase requests, signing each with an HMAC keyed by the stored user
 * over a time value and request fields. Each call reads the user from UserDao, builds the request
 * and signed text, and enqueues the Retrofit call. The callback later wraps the body or the mapped
 * error into a LiveResponse. The returned LiveData carries that state to observers.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.giftcard.InitGiftCardRequest;
import co.dalvevel.izmb.api.model.giftcard.InitGiftCardResponse;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardRequest;
import co.dalvevel.izmb.api.model.giftcard.PurchaseGiftCardResponse;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Repository over the gift card API. Both methods set IN_PROGRESS first and return LiveData that the callback later
 * fills with the result or a mapped error.
 */
public class GiftCardRepository {
    private final co.dalvevel.izmb.service2.GiftCardService api;
    private final ErrorMapper errorMapper;
    private final UserDao userDao;

    public GiftCardRepository(UserDao userDao, co.dalvevel.izmb.service2.GiftCardService api, ErrorMapper errorMapper) {
        this.userDao = userDao;
        this.api = api;
        this.errorMapper = errorMapper;
    }

    public LiveData<LiveResponse<InitGiftCardResponse>> initGiftCard(String mobile, long amount) {
        final MutableLiveData<LiveResponse<InitGiftCardResponse>> result = new MutableLiveData<>();
        LiveResponse liveResponse = LiveResponse.of(LiveResponseStatus.IN_PROGRESS);
        // LiveData.setValue must run on the main thread, so both public methods have to be called
        // there.
        result.setValue(liveResponse);
        // This time string is both signed and passed to the API, so the two must stay the same
        // value.
        String timestamp = CryptoUtils.timeSinceLastSync(this.userDao.getUser());
        InitGiftCardRequest giftCardRequest = new InitGiftCardRequest(mobile, amount);
        // The Gson JSON of the request is part of the signed text, so renaming or adding request
        // fields changes the signature. For example, timestamp "T" and amount 5000 start the text
        // with "T5000", followed by the JSON and the fixed suffix.
        String giftCardHash = new Gson().toJson(giftCardRequest);
        // signature covers timestamp, amount and the serialized request
        String signature = CryptoUtils.hmacSign(timestamp + amount + giftCardHash + "giftcardnocontext", this.userDao.getUser());
        // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
        // thread, which is why they can use setValue.
        this.api.initGiftCard(amount, giftCardRequest, signature, timestamp).enqueue(new retrofit2.Callback<InitGiftCardResponse>() {
            @Override
            public void onResponse(Call<InitGiftCardResponse> call, Response<InitGiftCardResponse> response) {
                LiveResponse value;
                MutableLiveData target = result;
                // A successful status with an empty body is still treated as an error and mapped
                // from errorBody.
                if (response.isSuccessful() && response.body() != null) {
                    value = LiveResponse.of(response.body());
                } else {
                    value = LiveResponse.of(GiftCardRepository.this.errorMapper.mapErrorResponse(response.errorBody()));
                }
                target.setValue(value);
            }

            @Override
            public void onFailure(Call<InitGiftCardResponse> call, Throwable t) {
                // Transport failures go through mapThrowable, so the LiveData leaves IN_PROGRESS
                // on either callback path.
                result.setValue(LiveResponse.of(GiftCardRepository.this.errorMapper.mapThrowable(t)));
            }
        });
        return result;
    }

    public LiveData<LiveResponse<PurchaseGiftCardResponse>> purchaseGiftCard(String domain, String giftCardPermit, String mobile, String cardNumber, String cardCvv2, String cardExpiryDate) {
        final MutableLiveData<LiveResponse<PurchaseGiftCardResponse>> result = new MutableLiveData<>();
        LiveResponse liveResponse = LiveResponse.of(LiveResponseStatus.IN_PROGRESS);
        result.setValue(liveResponse);
        String timestamp = CryptoUtils.timeSinceLastSync(this.userDao.getUser());
        // The card number is encrypted with the user before it goes into both the request and the
        // signed text, so the signature covers the encrypted form.
        String encryptedCardNumber = CryptoUtils.encryptWithUser(cardNumber, this.userDao.getUser());
        PurchaseGiftCardRequest giftCardRequest = new PurchaseGiftCardRequest(domain, mobile, encryptedCardNumber, cardCvv2, cardExpiryDate);
        // The signed order is timestamp, mobile, domain, encrypted card, CVV2 and expiry.
        // giftCardPermit is sent to the API but is not part of the signed text.
        String signature = CryptoUtils.hmacSign(timestamp + mobile + domain + encryptedCardNumber + cardCvv2 + cardExpiryDate, this.userDao.getUser());
        this.api.purchaseGiftCard(giftCardPermit, giftCardRequest, signature, timestamp).enqueue(new retrofit2.Callback<PurchaseGiftCardResponse>() {
            @Override
            public void onResponse(Call<PurchaseGiftCardResponse> call, Response<PurchaseGiftCardResponse> response) {
                LiveResponse value;
                MutableLiveData target = result;
                if (response.isSuccessful() && response.body() != null) {
                    value = LiveResponse.of(response.body());
                } else {
                    value = LiveResponse.of(GiftCardRepository.this.errorMapper.mapErrorResponse(response.errorBody()));
                }
                target.setValue(value);
            }

            @Override
            public void onFailure(Call<PurchaseGiftCardResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(GiftCardRepository.this.errorMapper.mapThrowable(t)));
            }
        });
        return result;
    }
}
