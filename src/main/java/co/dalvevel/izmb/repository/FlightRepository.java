/*
 * Wraps the remote flight API and the local airport and passenger tables behind LiveData for
 * callers. Each network method builds a fresh MutableLiveData, sets it to IN_PROGRESS, enqueues
 * one Retrofit call and then sets one final value. That value is the response body when the reply
 * succeeds with a body, an error mapped from the error body otherwise, or an error mapped from the
 * throwable when the call fails. fetchAirports and fetchPassengers also write what they receive
 * into the local tables, and observeAirports and observePassengers read those tables.
 * completePurchase and initTicketIssue read the stored user, and the purchase path also the stored
 * bank customer, to sign their requests with a time since last sync.
 */
package co.dalvevel.izmb.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.flight.AirportListResponse;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.api.model.flight.FlightHistoryRequest;
import co.dalvevel.izmb.api.model.flight.FlightHistoryResponse;
import co.dalvevel.izmb.api.model.flight.FlightStatus;
import co.dalvevel.izmb.api.model.flight.FlightTicketIssueDoneRequest;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueRequest;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueResponse;
import co.dalvevel.izmb.api.model.flight.PassengerListResponse;
import co.dalvevel.izmb.api.model.flight.ReserveFlightRequest;
import co.dalvevel.izmb.api.model.flight.ReserveFlightResponse;
import co.dalvevel.izmb.api.model.flight.SearchFlightRequest;
import co.dalvevel.izmb.api.model.flight.SearchFlightResponse;
import co.dalvevel.izmb.db.dao.AirportDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.PassengerDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.Airport;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.FlightService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.CryptoUtils;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-call state: every method works only on its arguments and the injected
 * collaborators, and each call gets its own LiveData, so overlapping requests do not share
 * results.
 */
public class FlightRepository {
    private FlightService flightApi;
    private AirportDao airportDao;
    private PassengerDao passengerDao;
    private UserDao userDao;
    /**
     * Read only by completePurchase, which takes the customer's token from it; if getCustomer()
     * returns null that method throws a NullPointerException before any request is sent.
     */
    private BankCustomerDao customerDao;
    /**
     * Used in the failure branches of every callback, for both HTTP error bodies and thrown
     * failures.
     */
    private ErrorMapper errorMapper;

    public FlightRepository(FlightService flightApi, AirportDao airportDao, PassengerDao passengerDao,
                            UserDao userDao, BankCustomerDao customerDao, ErrorMapper errorMapper) {
        this.flightApi = flightApi;
        this.airportDao = airportDao;
        this.passengerDao = passengerDao;
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.errorMapper = errorMapper;
    }

    public LiveData<LiveResponse<AirportListResponse>> fetchAirports() {
        MutableLiveData<LiveResponse<AirportListResponse>> result = new MutableLiveData<>();
        // setValue may only be called on the main thread, so every fetch method must be called
        // from there; setting IN_PROGRESS before returning means an observer attached right after
        // the call sees that state at once instead of no value.
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // The callbacks also call setValue, which relies on Retrofit delivering callbacks on the
        // main thread, its default on Android.
        flightApi.getAirports().enqueue(new Callback<AirportListResponse>() {
            @Override
            public void onResponse(Call<AirportListResponse> call, Response<AirportListResponse> response) {
                // A successful status with a null body also falls to the else branch, where
                // Retrofit's errorBody() is null, so the mapper receives null in that case.
                if (response.isSuccessful() && response.body() != null) {
                    // Set before the local write, so active observers receive the list before the
                    // airport table changes.
                    result.setValue(LiveResponse.of(response.body()));
                    // Writes only when the server returns more airports than are stored: with 40
                    // stored and 45 returned, all 45 are passed to insert; with 45 stored and 45
                    // returned, nothing is written. A list of the same or smaller size leaves the
                    // table as it is.
                    if (airportDao.count() < response.body().getItems().size()) {
                        airportDao.insert(response.body().getItems());
                    }
                    Log.i("CCC", "onResponse: "+airportDao.count());
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<AirportListResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    /**
     * Looks up one flight by its number; nothing is cached locally, and the body goes straight to
     * observers.
     */
    public LiveData<LiveResponse<FlightDetailsResponse>> fetchFlightDetails(String flightNumber) {
        MutableLiveData<LiveResponse<FlightDetailsResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        flightApi.getFlightDetails(flightNumber).enqueue(new Callback<FlightDetailsResponse>() {
            @Override
            public void onResponse(Call<FlightDetailsResponse> call, Response<FlightDetailsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<FlightDetailsResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    public LiveData<LiveResponse<FlightHistoryResponse>> fetchFlightHistory(Long airportOriginId, Long airportDestId,
                                                                            String fromDate, String toDate, FlightStatus status, int size, int offset) {
        MutableLiveData<LiveResponse<FlightHistoryResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // All filters and the paging values go into one request body; the airport ids are boxed
        // Longs and are passed as given, null included.
        FlightHistoryRequest request = new FlightHistoryRequest(airportOriginId, airportDestId, fromDate, toDate, status, size, offset);
        flightApi.getFlightHistory(request).enqueue(new Callback<FlightHistoryResponse>() {
            @Override
            public void onResponse(Call<FlightHistoryResponse> call, Response<FlightHistoryResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<FlightHistoryResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    /**
     * Reads the stored user and bank customer synchronously on the calling thread, derives an
     * encrypted password and a signed token, then sends the body together with txSerial, the token
     * and tsLastSync as separate call arguments.
     */
    public LiveData<LiveResponse<BasicResponse>> completePurchase(String source, String traceNumber,
                                                                  String txSerial, String password) {
        MutableLiveData<LiveResponse<BasicResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        User user = userDao.getUser();
        // Fixed value sent as the bank name in every purchase request.
        String bankName = "IRZAIR";
        String customerToken = customerDao.getCustomer().getToken();
        // Computed once and used both in the signed text and as a call argument, so the two carry
        // the same string.
        String tsLastSync = CryptoUtils.timeSinceLastSync(user);
        // Only the encrypted password is signed and sent. The plain password never leaves this
        // method.
        String encryptedPassword = CryptoUtils.encryptWithUser(password, user);
        // signed over sync time, trace number, customer token, source and encrypted password
        String token = CryptoUtils.hmacSign(tsLastSync + traceNumber + customerToken + source + encryptedPassword, user);
        // The signed text is joined with no separators, so changing the field order or adding a
        // field changes the token; the body repeats the same source, customer token, trace number
        // and encrypted password that were signed, plus "purchase" and the bank name.
        FlightTicketIssueDoneRequest ticketIssueDoneRequest = new FlightTicketIssueDoneRequest("purchase",
                bankName, source, customerToken, traceNumber, encryptedPassword);
        // txSerial is passed only to the call and is not part of the signed text.
        flightApi.completeTicketIssue(ticketIssueDoneRequest, txSerial, token, tsLastSync).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    /**
     * Returns the DAO's LiveData as is, filtered by the domestic flag, so it shows whatever
     * fetchAirports has stored.
     */
    public LiveData<List<Airport>> observeAirports(boolean domestic) {
        return airportDao.observeAirports(domestic);
    }

    /**
     * Stores each returned passenger whose national code is not yet in the local table, then
     * publishes the body; a passenger already stored under that code is left as it is, not
     * updated.
     */
    public LiveData<LiveResponse<PassengerListResponse>> fetchPassengers(int identityId, int status) {
        MutableLiveData<LiveResponse<PassengerListResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        flightApi.getPassengerContacts(identityId, status).enqueue(new Callback<PassengerListResponse>() {
            @Override
            public void onResponse(Call<PassengerListResponse> call, Response<PassengerListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The table is written before the result is set, the reverse of fetchAirports,
                    // so by the time observers see the body the new passengers have already been
                    // inserted.
                    for (Passenger passenger : response.body().getItems()) {
                        if (passengerDao.findByNationalCode(passenger.getNationalCode()) == null)
                            passengerDao.insert(passenger);
                    }
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<PassengerListResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    public LiveData<List<Passenger>> observePassengers() {
        return passengerDao.observeAll();
    }

    /**
     * Starts ticket issue for the amount. The request is signed as eTag together with the time since
     * last sync.
     */
    public LiveData<LiveResponse<InitFlightTicketIssueResponse>> initTicketIssue(long amount, String referenceCode,
                                                                                 String reserveCode) {
        MutableLiveData<LiveResponse<InitFlightTicketIssueResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // referenceCode and reserveCode form the JSON body, while amount goes to the call as a
        // separate argument.
        InitFlightTicketIssueRequest initFlightTicketIssueRequest = new InitFlightTicketIssueRequest(referenceCode, reserveCode);
        User user = userDao.getUser();
        String tsLastSync = CryptoUtils.timeSinceLastSync(user);
        // signed over sync time, amount and the request serialized to JSON
        String eTag = CryptoUtils.hmacSign(tsLastSync + amount +
                new Gson().toJson(initFlightTicketIssueRequest) + "sme-flightflight", user);
        // The signed text is tsLastSync, the amount as decimal digits, the Gson JSON of the
        // request and a fixed suffix, joined with no separators: with tsLastSync "30" and amount
        // 150000 it begins "30150000{". The request object that was serialized is the same one
        // passed to the call.
        flightApi.initTicketIssueBankPurchase(amount, initFlightTicketIssueRequest,
                eTag, tsLastSync).enqueue(new Callback<InitFlightTicketIssueResponse>() {
            @Override
            public void onResponse(Call<InitFlightTicketIssueResponse> call, Response<InitFlightTicketIssueResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<InitFlightTicketIssueResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    /**
     * Inserts directly, without the national code lookup that fetchPassengers does first; how a
     * duplicate is handled is left to the DAO.
     */
    public void savePassenger(Passenger passenger) {
        passengerDao.insert(passenger);
    }

    public LiveData<LiveResponse<ReserveFlightResponse>> reserveFlight(String flightNumber, String contactPhoneNumber,
                                                                       String fareBasis, List<Passenger> passengers) {
        MutableLiveData<LiveResponse<ReserveFlightResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // flightNumber goes to the call on its own, while the phone number, fare basis and
        // passenger list form the body.
        ReserveFlightRequest reserveFlightRequest = new ReserveFlightRequest(contactPhoneNumber, fareBasis, passengers);
        flightApi.reserveFlight(flightNumber, reserveFlightRequest).enqueue(new Callback<ReserveFlightResponse>() {
            @Override
            public void onResponse(Call<ReserveFlightResponse> call, Response<ReserveFlightResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ReserveFlightResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    public LiveData<LiveResponse<SearchFlightResponse>> searchFlights(long originId, String originCode, String destCode,
                                                      int adult, int infant, int child, String classType) {
        MutableLiveData<LiveResponse<SearchFlightResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // Counts are passed in the same order as this method's parameters, adult, infant, then
        // child, so callers must put infant before child.
        SearchFlightRequest searchFlightRequest = new SearchFlightRequest(originId, originCode, destCode, adult,
                infant, child, classType);
        flightApi.searchFlight(searchFlightRequest).enqueue(new Callback<SearchFlightResponse>() {
            @Override
            public void onResponse(Call<SearchFlightResponse> call, Response<SearchFlightResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<SearchFlightResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }
}
