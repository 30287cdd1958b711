package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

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

import o.b;
import o.d;
import o.r;

/**
 * Each public method returns LiveData that already holds IN_PROGRESS. One of two callbacks later
 * sets the body or an error from errorHandler. The methods do not wait for the request to finish.
 */
public class OtcRepository {
    private OtcService api;
    private UserDao dao;
    private BankCustomerDao userSession;
    private ErrorMapper errorHandler;
    private PreferencesHelper preferences;

    public OtcRepository(
            OtcService api,
            UserDao dao,
            BankCustomerDao userSession,
            ErrorMapper errorHandler,
            PreferencesHelper preferences) {
        this.api = api;
        this.dao = dao;
        this.userSession = userSession;
        this.errorHandler = errorHandler;
        this.preferences = preferences;
    }

    /**
     * The token is read at call time under the "accessToken" key, so each request carries whatever
     * value is stored when it is built.
     */
    private String getAccessToken() {
        return preferences.getString("accessToken");
    }

    public LiveData<LiveResponse<CurrenciesResponse>> getCurrencies() {
        p<LiveResponse<CurrenciesResponse>> liveData = new p<>();
        liveData.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        api.getCurrencies().v0(new d<CurrenciesResponse>() {
            @Override
            public void a(b<CurrenciesResponse> call, r<CurrenciesResponse> resp) {

                // When resp.e() holds but resp.a() is null, the error branch runs. Callers
                // therefore never get a null body wrapped as data; the same rule holds in every
                // method below.
                if (resp.e() && resp.a() != null) {
                    liveData.m(LiveResponse.of(resp.a()));
                } else {
                    liveData.m(LiveResponse.of(errorHandler.mapResponse(resp.d())));
                }
            }

            @Override
            public void b(b<CurrenciesResponse> call, Throwable throwable) {
                liveData.m(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<FinancialAssessmentsResponse>> getFinancialAssessments() {
        p<LiveResponse<FinancialAssessmentsResponse>> liveData = new p<>();
        liveData.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // The cif is read on the calling thread before any request is sent. If getCustomer()
        // returns null, this throws out of the method and no LiveData is returned.
        String cif = userSession.getCustomer().getCif();
        OTCBasicRequest request = new OTCBasicRequest(cif);
        api.getFinancialAssessments(request).v0(new d<FinancialAssessmentsResponse>() {
            @Override
            public void a(b<FinancialAssessmentsResponse> call, r<FinancialAssessmentsResponse> resp) {

                if (resp.e() && resp.a() != null) {
                    liveData.m(LiveResponse.of(resp.a()));
                } else {
                    liveData.m(LiveResponse.of(errorHandler.mapResponse(resp.d())));
                }
            }

            @Override
            public void b(b<FinancialAssessmentsResponse> call, Throwable throwable) {
                liveData.m(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<RequestedChequesResponse>> getRequestedCheques() {
        p<LiveResponse<RequestedChequesResponse>> liveData = new p<>();
        liveData.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Same cif lookup as getFinancialAssessments, with the same failure when there is no
        // customer.
        String cif = userSession.getCustomer().getCif();
        OTCBasicRequest request = new OTCBasicRequest(cif);
        api.getRequestedChequebooks(request).v0(new d<RequestedChequesResponse>() {
            @Override
            public void a(b<RequestedChequesResponse> call, r<RequestedChequesResponse> resp) {

                if (resp.e() && resp.a() != null) {
                    liveData.m(LiveResponse.of(resp.a()));
                } else {
                    liveData.m(LiveResponse.of(errorHandler.mapResponse(resp.d())));
                }
            }

            @Override
            public void b(b<RequestedChequesResponse> call, Throwable throwable) {
                liveData.m(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<BasicResponse>> confirmChequeRequest(String chequeId) {
        p<LiveResponse<BasicResponse>> liveData = new p<>();
        liveData.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = userSession.getCustomer().getCif();
        OTCBasicRequest request = new OTCBasicRequest(cif);
        // chequeId is passed alongside the OTCBasicRequest, not inside it.
        api.deleteChequebook(request, chequeId).v0(new d<BasicResponse>() {
            @Override
            public void a(b<BasicResponse> call, r<BasicResponse> resp) {

                if (resp.e() && resp.a() != null) {
                    liveData.m(LiveResponse.of(resp.a()));
                } else {
                    liveData.m(LiveResponse.of(errorHandler.mapResponse(resp.d())));
                }
            }

            @Override
            public void b(b<BasicResponse> call, Throwable throwable) {
                liveData.m(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<BasicResponse>> rejectChequeRequest(String chequeId) {
        p<LiveResponse<BasicResponse>> liveData = new p<>();
        liveData.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = userSession.getCustomer().getCif();
        OTCBasicRequest request = new OTCBasicRequest(cif);
        // As in confirmChequeRequest, chequeId travels beside the request rather than in it.
        api.deleteFinancialAssessment(request, chequeId).v0(new d<BasicResponse>() {
            @Override
            public void a(b<BasicResponse> call, r<BasicResponse> resp) {

                if (resp.e() && resp.a() != null) {
                    liveData.m(LiveResponse.of(resp.a()));
                } else {
                    liveData.m(LiveResponse.of(errorHandler.mapResponse(resp.d())));
                }
            }

            @Override
            public void b(b<BasicResponse> call, Throwable throwable) {
                liveData.m(LiveResponse.of(errorHandler.mapThrowable(throwable)));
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
        p<LiveResponse<BasicResponse>> liveData = new p<>();
        liveData.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = userSession.getCustomer().getCif();
        // The argument order is cif, token, then the fixed code. RegisterChequeBookRequest below
        // takes the fixed code before the token, so keep each order when editing either call.
        FinancialAssessmentRequest request = new FinancialAssessmentRequest(
                cif,
                getAccessToken(),
                "IRZAIR"
        );
        // These fields are set after construction, each from the matching parameter.
        request.setFirstNameEn(firstNameEn);
        request.setLastNameEn(lastNameEn);
        request.setPassportNumber(passportNumber);
        request.setBranchCode(branchCode);
        request.setCurrency(currency);
        request.setPeriod(period);
        request.setShowExpiration(showExpiration);
        request.setDeposits(deposits);

        api.createFinancialAssessment(request).v0(new d<BasicResponse>() {
            @Override
            public void a(b<BasicResponse> call, r<BasicResponse> resp) {

                if (resp.e() && resp.a() != null) {
                    liveData.m(LiveResponse.of(resp.a()));
                } else {
                    liveData.m(LiveResponse.of(errorHandler.mapResponse(resp.d())));
                }
            }

            @Override
            public void b(b<BasicResponse> call, Throwable throwable) {
                liveData.m(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }

    public LiveData<LiveResponse<BasicResponse>> registerChequeBook(
            String serialNumber,
            int pageCount,
            String branchCode
    ) {
        p<LiveResponse<BasicResponse>> liveData = new p<>();
        liveData.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        String cif = userSession.getCustomer().getCif();
        // The order is cif, fixed code, token, then the chequebook fields. pageCount is sent as
        // given, with no range check here.
        RegisterChequeBookRequest request = new RegisterChequeBookRequest(
                cif,
                "IRZAIR",
                getAccessToken(),
                serialNumber,
                pageCount,
                branchCode
        );
        api.registerChequeBook(request).v0(new d<BasicResponse>() {
            @Override
            public void a(b<BasicResponse> call, r<BasicResponse> resp) {

                if (resp.e() && resp.a() != null) {
                    liveData.m(LiveResponse.of(resp.a()));
                } else {
                    liveData.m(LiveResponse.of(errorHandler.mapResponse(resp.d())));
                }
            }

            @Override
            public void b(b<BasicResponse> call, Throwable throwable) {
                liveData.m(LiveResponse.of(errorHandler.mapThrowable(throwable)));
            }
        });

        return liveData;
    }
}
