/*
 * Exposes the OTC server calls as LiveData. Each public method creates a fresh MutableLiveData,
 * sets it to IN_PROGRESS, enqueues one asynchronous Retrofit call on OtcService and returns the
 * LiveData at once. That LiveData later receives either the response body or an error mapped by
 * ErrorMapper. Every method except getCurrencies first reads the customer's CIF synchronously from
 * BankCustomerDao, and submitFinancialAssessment and registerChequeBook also add the access token
 * stored in PreferencesHelper. Calls share no state beyond the injected collaborators, so they may
 * run in any order, and each caller observes only its own LiveData.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.otc.CurrenciesResponse;
import co.dalvevel.izmb.api.model.otc.Currency;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentRequest;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentsResponse;
import co.dalvevel.izmb.api.model.otc.OTCBasicRequest;
import co.dalvevel.izmb.api.model.otc.Period;
import co.dalvevel.izmb.api.model.otc.RegisterChequeBookRequest;
import co.dalvevel.izmb.api.model.otc.RequestedChequesResponse;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.OtcService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.PreferencesHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtcRepository {
    /**
     * Each Call it returns is enqueued once per repository method and never executed synchronously
     * here.
     */
    private OtcService api;
    private UserDao userDao;
    /**
     * Source of the CIF that every request except getCurrencies carries; it is queried again on
     * each request.
     */
    private BankCustomerDao customerDao;
    /**
     * Turns either an HTTP error body or a transport Throwable into the value that LiveResponse.of
     * wraps in the failure branches.
     */
    private ErrorMapper errorHandler;
    /**
     * Read only through getAccessToken, under the key accessToken.
     */
    private PreferencesHelper preferences;

    public OtcRepository(
            OtcService api,
            UserDao userDao,
            BankCustomerDao customerDao,
            ErrorMapper errorHandler,
            PreferencesHelper preferences) {
        this.api = api;
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.errorHandler = errorHandler;
        this.preferences = preferences;
    }

    /**
     * Read anew for every request, so a token replaced in preferences is used by the next call
     * without rebuilding the repository.
     */
    private String getAccessToken() {
        return preferences.getString("accessToken");
    }

    public LiveData<LiveResponse<CurrenciesResponse>> getCurrencies() {
        MutableLiveData<LiveResponse<CurrenciesResponse>> liveData = new MutableLiveData<>();
        // setValue must run on the main thread, so this method has to be called from it; observers
        // see IN_PROGRESS before the call is even queued.
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // enqueue returns at once and the call runs in the background; one of the two callbacks
        // below later fills in the LiveData.
        api.getCurrencies().enqueue(new Callback<CurrenciesResponse>() {
            @Override
            public void onResponse(Call<CurrenciesResponse> call, Response<CurrenciesResponse> resp) {

                // A 2xx status with no body is routed to the error branch, where errorBody() of a
                // successful response is null, so mapResponse receives null in that case.
                if (resp.isSuccessful() && resp.body() != null) {
                    liveData.setValue(LiveResponse.of(resp.body()));
                } else {
                    // For a non-2xx status, the server's error body is mapped into an error
                    // LiveResponse.
                    liveData.setValue(LiveResponse.of(errorHandler.mapResponse(resp.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<CurrenciesResponse> call, Throwable throwable) {
                // Covers failures with no HTTP response, such as a lost connection or a body that
                // cannot be converted; the LiveData leaves IN_PROGRESS here as well, so both
                // callbacks end in a final value.
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<FinancialAssessmentsResponse>> getFinancialAssessments() {
        MutableLiveData<LiveResponse<FinancialAssessmentsResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // The customer is read synchronously on the calling thread before the request is built,
        // and only its CIF goes into the request.
        String cif = customerDao.getCustomer().getCif();
        OTCBasicRequest request = new OTCBasicRequest(cif);
        api.getFinancialAssessments(request).enqueue(new Callback<FinancialAssessmentsResponse>() {
            @Override
            public void onResponse(Call<FinancialAssessmentsResponse> call, Response<FinancialAssessmentsResponse> resp) {

                if (resp.isSuccessful() && resp.body() != null) {
                    liveData.setValue(LiveResponse.of(resp.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorHandler.mapResponse(resp.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<FinancialAssessmentsResponse> call, Throwable throwable) {
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<RequestedChequesResponse>> getRequestedCheques() {
        MutableLiveData<LiveResponse<RequestedChequesResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = customerDao.getCustomer().getCif();
        OTCBasicRequest request = new OTCBasicRequest(cif);
        api.getRequestedChequebooks(request).enqueue(new Callback<RequestedChequesResponse>() {
            @Override
            public void onResponse(Call<RequestedChequesResponse> call, Response<RequestedChequesResponse> resp) {

                if (resp.isSuccessful() && resp.body() != null) {
                    liveData.setValue(LiveResponse.of(resp.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorHandler.mapResponse(resp.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<RequestedChequesResponse> call, Throwable throwable) {
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    /**
     * Follows the same steps as the list calls, but also passes chequeId to the service next to
     * the CIF request.
     */
    public LiveData<LiveResponse<BasicResponse>> confirmChequeRequest(String chequeId) {
        MutableLiveData<LiveResponse<BasicResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = customerDao.getCustomer().getCif();
        OTCBasicRequest request = new OTCBasicRequest(cif);
        api.deleteChequebook(request, chequeId).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> resp) {

                if (resp.isSuccessful() && resp.body() != null) {
                    liveData.setValue(LiveResponse.of(resp.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorHandler.mapResponse(resp.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable throwable) {
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<BasicResponse>> rejectChequeRequest(String chequeId) {
        MutableLiveData<LiveResponse<BasicResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = customerDao.getCustomer().getCif();
        OTCBasicRequest request = new OTCBasicRequest(cif);
        api.deleteFinancialAssessment(request, chequeId).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> resp) {

                if (resp.isSuccessful() && resp.body() != null) {
                    liveData.setValue(LiveResponse.of(resp.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorHandler.mapResponse(resp.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable throwable) {
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<BasicResponse>> submitFinancialAssessment(
            String firstNameEn,
            String lastNameEn,
            String passportNumber,
            String branchCode,
            Currency currency,
            Period period,
            String reserved1,
            String reserved2,
            boolean showExpiration,
            List<String> deposits
    ) {
        MutableLiveData<LiveResponse<BasicResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = customerDao.getCustomer().getCif();
        // The constructor takes the CIF, the current access token and a fixed code string, in that
        // order; the remaining fields are set one by one below.
        FinancialAssessmentRequest request = new FinancialAssessmentRequest(
                cif,
                getAccessToken(),
                "IRZAIR"
        );
        request.setFirstNameEn(firstNameEn);
        request.setLastNameEn(lastNameEn);
        request.setPassportNumber(passportNumber);
        request.setBranchCode(branchCode);
        request.setCurrency(currency);
        request.setPeriod(period);
        request.setShowExpiration(showExpiration);
        request.setDeposits(deposits);

        // The BasicResponse content is not inspected here: any 2xx with a body reaches the
        // observer as a success value, and reading any status it carries is left to the caller.
        api.createFinancialAssessment(request).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> resp) {

                if (resp.isSuccessful() && resp.body() != null) {
                    liveData.setValue(LiveResponse.of(resp.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorHandler.mapResponse(resp.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable throwable) {
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    /**
     * Registers a cheque book from its serial number, page count and branch code; all three are
     * forwarded without checks, and pageCount gets no range test.
     */
    public LiveData<LiveResponse<BasicResponse>> registerChequeBook(
            String serialNumber,
            int pageCount,
            String branchCode
    ) {
        MutableLiveData<LiveResponse<BasicResponse>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = customerDao.getCustomer().getCif();
        // The argument order differs from FinancialAssessmentRequest: here the fixed code string
        // comes before the access token.
        RegisterChequeBookRequest request = new RegisterChequeBookRequest(
                cif,
                "IRZAIR",
                getAccessToken(),
                serialNumber,
                pageCount,
                branchCode
        );
        api.registerChequeBook(request).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> resp) {

                if (resp.isSuccessful() && resp.body() != null) {
                    liveData.setValue(LiveResponse.of(resp.body()));
                } else {
                    liveData.setValue(LiveResponse.of(errorHandler.mapResponse(resp.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable throwable) {
                liveData.setValue(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }
}
