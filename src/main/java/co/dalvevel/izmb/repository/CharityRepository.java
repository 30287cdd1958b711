/*
 * Sends charity donations paid by card or by deposit and fetches the charity list, and each call
 * returns a LiveData that first holds IN_PROGRESS and is later replaced by the server body, a
 * mapped error body or a mapped transport failure. Before a donation is sent, the stored user
 * record supplies a time value, encrypts the PIN and signs a MAC over concatenated fields. The
 * stored bank customer supplies the token and CIF that go into both the MAC and the payment info.
 * Successful donations are then logged to analytics with their source type.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.DonateRequest;
import co.dalvevel.izmb.api.model.charity.DonateResponse;
import co.dalvevel.izmb.api.model.vas.VasPaymentByCardInfo;
import co.dalvevel.izmb.api.model.vas.VasPaymentByDepositInfo;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.CharityService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.CryptoUtils;

import retrofit2.Call;
import retrofit2.Response;

public class CharityRepository {

    private final BankDao bankDao;
    private final UserDao userDao;
    private final BankCustomerDao customerDao;
    private final ErrorMapper errorMapper;
    private final CharityService charityApi;
    private final AnalyticsLogger analytics;

    public CharityRepository(BankDao bankDao, UserDao userDao, BankCustomerDao customerDao,
                             CharityService charityApi, ErrorMapper errorMapper, AnalyticsLogger analytics) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.errorMapper = errorMapper;
        this.charityApi = charityApi;
        this.analytics = analytics;
    }

    /**
     * Returns at once with the loading state, and the outcome arrives later through the enqueue
     * callbacks. The DAO and crypto work before the call runs synchronously on the calling thread.
     */
    public LiveData<LiveResponse<DonateResponse>> donateByCard(String cardNumber, String cardPin2, String cardExpDate,
                                                               String cardCvv2, String charityId, String amount) {

        MutableLiveData<LiveResponse<DonateResponse>> result = new MutableLiveData<>();
        // MutableLiveData.setValue must run on the main thread, so this method must be called
        // there. Retrofit on Android delivers its callbacks on the main thread too.
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        BankCustomer customer = customerDao.getCustomer();

        // With no stored customer both values stay null, and string concatenation then writes the
        // token into the MAC input as the text "null".
        String customerToken = customer != null ? customer.getToken() : null;
        String customerCif = customer != null ? customer.getCif() : null;
        // The same tsnc value is both signed and sent with the request, so both must come from
        // this one call.
        String tsnc = CryptoUtils.timeSinceLastSync(userDao.getUser());
        // The PIN is replaced by its encrypted form before the payment info is built, so only
        // ciphertext goes into the request.
        cardPin2 = CryptoUtils.encryptWithUser(cardPin2, userDao.getUser());
        // MAC input order is tsnc, charityId, cardNumber, literal "null", token, literal "null".
        // For example, tsnc "T", charity "5", card "6037" and token "K" give "T56037nullKnull",
        // and any change in order or content gives a different signature.
        String mac = CryptoUtils.hmacSign(tsnc + charityId + cardNumber + "null" + customerToken + "null", userDao.getUser());

        VasPaymentByCardInfo info = new VasPaymentByCardInfo(customerCif, bank.getSwiftCode(),
                customerToken, cardNumber, cardPin2, cardExpDate, cardCvv2);

        // Amount, the fixed "1" and the empty array go into the request exactly as given here.
        DonateRequest charityRequest = new DonateRequest(amount, "1", new String[]{}, info);

        charityApi.donate("IRZAIR", charityId, mac, tsnc, charityRequest).enqueue(new retrofit2.Callback<DonateResponse>() {
            @Override
            public void onResponse(Call<DonateResponse> call, Response<DonateResponse> response) {
                // isSuccessful means an HTTP 2xx status, and analytics is logged only on that
                // branch, after the value is set.
                if (response.isSuccessful()) {
                    result.setValue(LiveResponse.of(response.body()));
                    analytics.logTransaction(AnalyticsLogger.TransactionType.CHARITY, AnalyticsLogger.SourceType.CARD);
                } else
                    result.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<DonateResponse> call, Throwable t) {
                // Reached when no HTTP response is obtained, for example on a network error or a
                // failure while processing the response.
                result.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
            }
        });
        return result;
    }

    /**
     * Follows the card flow, but the customer is read without a null check and the MAC ends with
     * the encrypted PIN instead of a literal "null".
     */
    public LiveData<LiveResponse<DonateResponse>> donateByDeposit(String depositNumber, String depositPin2, String charityId, String amount) {

        MutableLiveData<LiveResponse<DonateResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Bank bank = bankDao.findBySwiftCode("IRZAIR");
        BankCustomer customer = customerDao.getCustomer();
        String tsnc = CryptoUtils.timeSinceLastSync(userDao.getUser());
        depositPin2 = CryptoUtils.encryptWithUser(depositPin2, userDao.getUser());
        // Signs tsnc, charityId, depositNumber, "null", token and the encrypted PIN. Because the
        // encryption step comes first, the signature covers the ciphertext, so swapping the two
        // lines would change the MAC.
        String mac = CryptoUtils.hmacSign(tsnc + charityId + depositNumber + "null" + customer.getToken() + depositPin2, userDao.getUser());

        VasPaymentByDepositInfo info = new VasPaymentByDepositInfo(customer.getCif(), bank.getSwiftCode(), depositNumber, customer.getToken(), depositPin2);

        DonateRequest charityRequest = new DonateRequest(amount, "1", new String[]{}, info);

        charityApi.donate("IRZAIR", charityId, mac, tsnc, charityRequest).enqueue(new retrofit2.Callback<DonateResponse>() {
            @Override
            public void onResponse(Call<DonateResponse> call, Response<DonateResponse> response) {
                if (response.isSuccessful()) {
                    result.setValue(LiveResponse.of(response.body()));
                    // Logged with the DEPOSIT source type, so analytics can tell deposit donations
                    // from card ones.
                    analytics.logTransaction(AnalyticsLogger.TransactionType.CHARITY, AnalyticsLogger.SourceType.DEPOSIT);
                } else
                    result.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<DonateResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
            }
        });
        return result;
    }

    /**
     * Unsigned list fetch, which passes only the fixed bank code to the service.
     */
    public LiveData<LiveResponse<CharitiesResponse>> getCharities() {

        MutableLiveData<LiveResponse<CharitiesResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");

        charityApi.getCharities("IRZAIR").enqueue(new retrofit2.Callback<CharitiesResponse>() {
            @Override
            public void onResponse(Call<CharitiesResponse> call, Response<CharitiesResponse> response) {
                if (response.isSuccessful())
                    result.setValue(LiveResponse.of(response.body()));
                else
                    result.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<CharitiesResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
            }
        });
        return result;
    }
}
