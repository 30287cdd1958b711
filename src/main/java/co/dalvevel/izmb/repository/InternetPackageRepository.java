/*
 * Runs the two internet-package server calls, listing the packages for an operator and buying one,
 * and hands each result to the caller through LiveData. Each method returns at once with
 * IN_PROGRESS set. The Retrofit callback then replaces that with the body or with a
 * CustomException built by ErrorMapper. A purchase is built from the stored user: the PIN is
 * encrypted with it, and an HMAC keyed from the user covers selected fields. The HMAC goes with
 * the request, together with the same sync value that starts the signed string.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesRequest;
import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesResponse;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PackageData;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PaymentInfo;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageRequest;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageResponse;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.service2.InternetPackageService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternetPackageRepository {

    private final BankDao bankDao;
    private final InternetPackageService packageApi;
    private final UserDao userDao;
    private final ErrorMapper errorMapper;

    public InternetPackageRepository(BankDao bankDao, InternetPackageService internetPackageService, UserDao userDao, ErrorMapper errorMapper) {
        this.bankDao = bankDao;
        this.packageApi = internetPackageService;
        this.userDao = userDao;
        this.errorMapper = errorMapper;
    }

    /**
     * Lists the packages for an operator. The enum is sent as its String.valueOf text, so renaming
     * a constant changes what the server receives; value is passed through unchanged.
     */
    public LiveData<LiveResponse<FetchPackagesResponse>> fetchPackages(OperatorType operatorType, String value) {
        final MutableLiveData<LiveResponse<FetchPackagesResponse>> liveData = new MutableLiveData<>();
        // Set before the call is queued, so observers see loading first. LiveData.setValue
        // requires the main thread, so callers must invoke this method from it.
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Computed once; the same value goes to the server as a separate call argument.
        final String timeSinceLastSync = CryptoUtils.timeSinceLastSync(userDao.getUser());
        packageApi.fetchPackages(timeSinceLastSync, new FetchPackagesRequest(String.valueOf(operatorType), value)).enqueue(new Callback<FetchPackagesResponse>() {
            @Override
            public void onResponse(Call<FetchPackagesResponse> call, Response<FetchPackagesResponse> response) {

                // A 2xx reply with no body counts as an error. Its errorBody is then null, which
                // ErrorMapper turns into the default status 500 with the generic failure message.
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromResponseError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<FetchPackagesResponse> call, Throwable t) {
                // Timeouts, unknown hosts and other I/O failures become status 503 with the
                // network message; any other throwable becomes 500.
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return liveData;
    }

    /**
     * Buys one package. amount is sent as its decimal text inside the payment info, and the four
     * package fields go unchanged into PackageData.
     */
    public LiveData<LiveResponse<PurchasePackageResponse>> purchasePackage(String payerIban, String payerName, String payerNationalCode,
                                                                           String payerBirthDate, String pin, long amount,
                                                                           String packageCode, String packageValue, String operatorType, String packageTitle) {
        final MutableLiveData<LiveResponse<PurchasePackageResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        final String timeSinceLastSync = CryptoUtils.timeSinceLastSync(userDao.getUser());
        // The paying bank's SWIFT code comes from the local bank table by this fixed code, not
        // from the caller.
        Bank coreBank = bankDao.findBySwiftCode("IRZAIR");
        // Within this method the plain PIN goes nowhere else; only this encrypted form is placed
        // in the request and in the signed string.
        String encryptedPassword = CryptoUtils.encryptWithUser(pin, userDao.getUser());
        PurchasePackageRequest request = new PurchasePackageRequest(new PaymentInfo(coreBank.getSwiftCode(),
                payerIban, payerName, payerNationalCode, payerBirthDate, encryptedPassword, String.valueOf(amount)), new PackageData(packageCode, packageValue, operatorType, packageTitle));

        // Joined with no separators in this exact order: sync value, national code, encrypted PIN,
        // IBAN, name. Any change to the order or to the fields changes the signature the server
        // receives.
        String rawSign = timeSinceLastSync + payerNationalCode + encryptedPassword + payerIban + payerName;
        String hmac = CryptoUtils.hmacSign(rawSign, userDao.getUser());
        // The signature and the sync value travel as separate arguments beside the request body.
        packageApi.purchasePackage(hmac, timeSinceLastSync, request).enqueue(new Callback<PurchasePackageResponse>() {
            @Override
            public void onResponse(Call<PurchasePackageResponse> call, Response<PurchasePackageResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(LiveResponse.of(response.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorMapper.fromResponseError(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<PurchasePackageResponse> call, Throwable t) {
                liveData.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });

        return liveData;
    }

}
