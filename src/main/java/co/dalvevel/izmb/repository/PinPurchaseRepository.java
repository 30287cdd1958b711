/*
 * Starts PIN purchases, paid by card or by deposit account, and fetches the PIN options list, each
 * as an asynchronous Retrofit call through PinService. Every method creates a fresh
 * MutableLiveData, marks it IN_PROGRESS, enqueues the call and returns at once. The callback later
 * replaces that value with the body on HTTP success, with errorMapper.mapError for an error
 * response, or with errorMapper.mapFailure when the call fails. Both purchase methods build their
 * request in the same order: look up the bank and customer, take a time value and the
 * user-encrypted password from CryptoUtils, sign a concatenated string, then wrap the payment info
 * in a PinPurchaseRequest.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.pin.PinOptionsResponse;
import co.dalvevel.izmb.api.model.pin.PinPurchaseRequest;
import co.dalvevel.izmb.api.model.pin.PinPurchaseResponse;
import co.dalvevel.izmb.api.model.vas.VasPaymentByCardInfo;
import co.dalvevel.izmb.api.model.vas.VasPaymentByDepositInfo;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.PinService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.CryptoUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PinPurchaseRepository {

    private final BankDao bankDao;
    private final UserDao userDao;
    private final BankCustomerDao customerDao;
    private final PinService pinApi;
    private final ErrorMapper errorMapper;
    private final AnalyticsLogger eventLogger;

    public PinPurchaseRepository(BankDao bankDao, UserDao userDao, BankCustomerDao customerDao, PinService pinApi, ErrorMapper errorMapper, AnalyticsLogger eventLogger) {
        this.bankDao = bankDao;
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.pinApi = pinApi;
        this.errorMapper = errorMapper;
        this.eventLogger = eventLogger;
    }

    /**
     * Card path: the customer may be absent, and then the token and CIF are sent as null.
     */
    public LiveData<LiveResponse<PinPurchaseResponse>> purchaseByCard(
            String cardNumber,
            String password,
            String expirationDate,
            String cVV2,
            String phoneNumber,
            String productCode,
            String filedName) {

        final MutableLiveData<LiveResponse<PinPurchaseResponse>> liveData = new MutableLiveData<>();
        // Set synchronously before the call is enqueued, so an observer attaching to the returned
        // LiveData first sees IN_PROGRESS. LiveData.setValue requires the main thread, so this
        // method must be called there.
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        final Bank bank = bankDao.findBySwiftCode("IRZAIR");
        final BankCustomer customer = customerDao.getCustomer();

        String token = customer != null ? customer.getToken() : null;
        String customerId = customer != null ? customer.getCif() : null;
        String authKey = null;
        String time = CryptoUtils.timeSinceLastSync(userDao.getUser());
        String encryptedPassword = CryptoUtils.encryptWithUser(password, userDao.getUser());
        // authKey is null, so string concatenation writes the text null in its place, and the same
        // happens for a missing token. With time T, phone P, card C and no customer, the signed
        // string is TPCnullnullnull.
        String sign = CryptoUtils.sign(time + phoneNumber + cardNumber + authKey + token + "null", userDao.getUser());

        VasPaymentByCardInfo paymentInfo = new VasPaymentByCardInfo(customerId, bank.getSwiftCode(), token, cardNumber, encryptedPassword, expirationDate, cVV2);
        PinPurchaseRequest request = new PinPurchaseRequest(productCode, paymentInfo, filedName);

        // time goes out both inside the signature and as its own argument, so both must come from
        // the same variable.
        Call<PinPurchaseResponse> pinCall = pinApi.purchasePin("IRZAIR", phoneNumber, sign, time, request);

        pinCall.enqueue(new retrofit2.Callback<PinPurchaseResponse>() {
            @Override
            public void onResponse(Call<PinPurchaseResponse> call, Response<PinPurchaseResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(LiveResponse.of(response.body()));
                    // Analytics is recorded only for an HTTP success, tagged as a card-sourced
                    // charge.
                    eventLogger.logTransaction(AnalyticsLogger.TransactionType.CHARGE, AnalyticsLogger.SourceType.CARD);
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.mapError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<PinPurchaseResponse> call, Throwable error) {
                // A transport failure goes through mapFailure rather than mapError because there
                // is no error body to read.
                liveData.setValue(LiveResponse.of(errorMapper.mapFailure(error)));
            }
        });

        return liveData;
    }

    /**
     * Deposit path: reads the token and CIF straight from the stored customer, and signs the
     * deposit account and the encrypted password instead of the card number.
     */
    public LiveData<LiveResponse<PinPurchaseResponse>> purchaseByDeposit(
            String depositAccount,
            String password,
            String phoneNumber,
            String productCode,
            String filedName) {

        final MutableLiveData<LiveResponse<PinPurchaseResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        final Bank bank = bankDao.findBySwiftCode("IRZAIR");
        final BankCustomer customer = customerDao.getCustomer();
        String authKey = null;
        String time = CryptoUtils.timeSinceLastSync(userDao.getUser());
        String encryptedPassword = CryptoUtils.encryptWithUser(password, userDao.getUser());
        // The signed order is time, phone, deposit account, authKey (written as null), token,
        // encrypted password. Changing the order or any part changes the signature.
        String sign = CryptoUtils.sign(time + phoneNumber + depositAccount + authKey + customer.getToken() + encryptedPassword, userDao.getUser());

        VasPaymentByDepositInfo paymentInfo = new VasPaymentByDepositInfo(
                customer.getCif(),
                bank.getSwiftCode(),
                depositAccount,
                customer.getToken(),
                encryptedPassword);
        PinPurchaseRequest request = new PinPurchaseRequest(productCode, paymentInfo, filedName);

        Call<PinPurchaseResponse> pinCall = pinApi.purchasePin("IRZAIR", phoneNumber, sign, time, request);

        pinCall.enqueue(new retrofit2.Callback<PinPurchaseResponse>() {
            @Override
            public void onResponse(Call<PinPurchaseResponse> call, Response<PinPurchaseResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(LiveResponse.of(response.body()));
                    // Same logging as the card path, but tagged with the deposit source.
                    eventLogger.logTransaction(AnalyticsLogger.TransactionType.CHARGE, AnalyticsLogger.SourceType.DEPOSIT);
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.mapError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<PinPurchaseResponse> call, Throwable error) {
                liveData.setValue(LiveResponse.of(errorMapper.mapFailure(error)));
            }
        });

        return liveData;
    }

    /**
     * Needs no customer or user data: only the fixed code string is passed to getPinOptions, and
     * no analytics event is logged on success.
     */
    public LiveData<LiveResponse<PinOptionsResponse>> getPinOptions() {

        final MutableLiveData<LiveResponse<PinOptionsResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        bankDao.findBySwiftCode("IRZAIR");
        Call<PinOptionsResponse> pinCall = pinApi.getPinOptions("IRZAIR");

        pinCall.enqueue(new retrofit2.Callback<PinOptionsResponse>() {
            @Override
            public void onResponse(Call<PinOptionsResponse> call, Response<PinOptionsResponse> response) {
                if (response.isSuccessful()) {
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.mapError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<PinOptionsResponse> call, Throwable error) {
                liveData.setValue(LiveResponse.of(errorMapper.mapFailure(error)));
            }
        });

        return liveData;
    }
}
