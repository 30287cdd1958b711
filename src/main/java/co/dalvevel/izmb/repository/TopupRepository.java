/*
 * Charges a mobile number from a bank card and reads the available top-up options. topupByCard
 * returns LiveData set to IN_PROGRESS and encrypts the card's second PIN with the stored user. It
 * signs a concatenated string keyed from the user, then lets the Retrofit callback post the body
 * or an ErrorMapper error. A successful charge is also recorded with the analytics logger.
 * fetchTopupOptions instead blocks on its call and returns the result directly.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.topup.TopupByCardRequest;
import co.dalvevel.izmb.api.model.topup.TopupOptionResponse;
import co.dalvevel.izmb.api.model.topup.TopupResponse;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.TopupApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.CryptoUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopupRepository {

    private final BankDao bankDao;
    private final UserDao userDao;
    private final BankCustomerDao customerDao;
    private final TopupApi topupApi;
    private final ErrorMapper errorMapper;
    private final AnalyticsLogger analyticsTracker;

    public TopupRepository(BankDao bankDao, UserDao userDao, BankCustomerDao customerDao, TopupApi topupApi, ErrorMapper errorMapper, AnalyticsLogger analyticsTracker) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.topupApi = topupApi;
        this.errorMapper = errorMapper;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * expMonth and expYear go into the request as given. amount is sent as a call argument and
     * also appears as its decimal digits inside the signed string.
     */
    public LiveData<LiveResponse<TopupResponse>> topupByCard(String pan, String cardPin2, String expMonth, String expYear, String mobileNo, String mobileNo2, long amount) {
        final MutableLiveData<LiveResponse<TopupResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank coreBank = bankDao.findBySwiftCode("IRZAIR");
        BankCustomer customer = customerDao.getCustomer();
        // With no stored bank customer, both the CIF (sent as cardNo) and the token are null; the
        // request then carries those nulls instead of failing here.
        String cardNo = (customer == null) ? null : customer.getCif();
        String customerToken = (customer == null) ? null : customer.getToken();

        final String timeSinceLastSync = CryptoUtils.timeSinceLastSync(userDao.getUser());
        String encryptedCardPin2 = CryptoUtils.encryptWithUser(cardPin2, userDao.getUser());
        // Joined without separators. The literal text "null" fills two fixed places, and a null
        // customerToken is also written as "null" by Java string joining. For example, an amount
        // of 50000 appears as the characters 50000 right after the sync value.
        String dataToSign = timeSinceLastSync + amount + pan + "null" + customerToken + "null" + mobileNo + mobileNo2;
        String hmac = CryptoUtils.hmacSign(dataToSign, userDao.getUser());
        TopupByCardRequest request = new TopupByCardRequest(cardNo, customerToken, coreBank.getSwiftCode(), pan, encryptedCardPin2, expMonth, expYear);
        topupApi.topUp(mobileNo, mobileNo2, amount, hmac, timeSinceLastSync, request).enqueue(new Callback<TopupResponse>() {
            @Override
            public void onResponse(Call<TopupResponse> call, Response<TopupResponse> response) {
                // Only this branch logs analytics, so failed or unreachable top-ups are never
                // counted.
                if (response.isSuccessful()) {
                    liveData.setValue(LiveResponse.of(response.body()));
                    analyticsTracker.logTransaction(AnalyticsLogger.TransactionType.TOPUP, AnalyticsLogger.SourceType.CARD);
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromResponseError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<TopupResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return liveData;
    }

    /**
     * Synchronous: execute blocks until the reply arrives, so this must run off the main thread,
     * where Android rejects network calls. The result is returned to the caller, not posted.
     */
    public LiveResponse<TopupOptionResponse> fetchTopupOptions() {
        try {
            Response<TopupOptionResponse> response = topupApi.getTopupOptions().execute();
            if (response.isSuccessful()) {
                return LiveResponse.of(response.body());
            } else {
                return LiveResponse.of(errorMapper.fromResponseError(response.errorBody()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return LiveResponse.of(errorMapper.fromThrowable(e));
        }
    }

}
