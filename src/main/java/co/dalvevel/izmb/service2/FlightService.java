/*
 * Retrofit declarations for flight booking: listing airports, searching, reserving under a
 * reference code, reading details and history, paging passenger contacts, and a ticket purchase in
 * two calls. The purchase calls are an init with the amount in the path and a completion keyed by
 * txSerial, and they are the only methods here that send hmac and T headers. Each method only
 * builds a Call, which sends nothing until it is executed or enqueued.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.flight.AirportListResponse;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.api.model.flight.FlightHistoryRequest;
import co.dalvevel.izmb.api.model.flight.FlightHistoryResponse;
import co.dalvevel.izmb.api.model.flight.FlightTicketIssueDoneRequest;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueRequest;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueResponse;
import co.dalvevel.izmb.api.model.flight.PassengerListResponse;
import co.dalvevel.izmb.api.model.flight.ReserveFlightRequest;
import co.dalvevel.izmb.api.model.flight.ReserveFlightResponse;
import co.dalvevel.izmb.api.model.flight.SearchFlightRequest;
import co.dalvevel.izmb.api.model.flight.SearchFlightResponse;
import co.dalvevel.izmb.model.BasicResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FlightService {
    @GET("auto/sme-flight/flight/airports")
    Call<AirportListResponse> getAirports();

    @POST("auto/sme-flight/flight/search")
    Call<SearchFlightResponse> searchFlight(@Body SearchFlightRequest searchRestriction);

    /**
     * The referenceCode argument fills its placeholder, so reserveFlight("R1", ...) posts
     * to "auto/sme-flight/flight/R1/reserve". A null id fails when the call is built.
     */
    @POST("auto/sme-flight/flight/{referenceCode}/reserve")
    Call<ReserveFlightResponse> reserveFlight(@Path("referenceCode") String referenceCode, @Body ReserveFlightRequest flightPassengers);

    /**
     * Offset and length fill the path in order, so getPassengerContacts(20, 10) requests
     * auto/contacts/20/10.
     */
    @GET("auto/contacts/{offset}/{length}")
    Call<PassengerListResponse> getPassengerContacts(@Path("offset") int offset, @Path("length") int length);

    /**
     * The long amount becomes path text, so 150000 gives
     * sme-flight/flight/v2/purchase/init/bank/150000; unlike most paths here, this one and
     * completeTicketIssue have no auto/ prefix, and a null hmac or t leaves that header out.
     */
    @POST("sme-flight/flight/v2/purchase/init/bank/{amount}")
    Call<InitFlightTicketIssueResponse> initTicketIssueBankPurchase(@Path("amount") long amount
            , @Body InitFlightTicketIssueRequest request
            , @Header("hmac") String hmac
            , @Header("T") String t);

    @GET("auto/sme-flight/flight/{referenceCode}/detail")
    Call<FlightDetailsResponse> getFlightDetails(@Path("referenceCode") String referenceCode);

    @POST("auto/sme-flight/flight/history")
    Call<FlightHistoryResponse> getFlightHistory(@Body FlightHistoryRequest request);

    /**
     * The body comes first in this signature, but Retrofit places each argument by its annotation,
     * so the parameter order does not change the request.
     */
    @POST("sme-flight/flight/v2/purchase/do/{txSerial}")
    Call<BasicResponse> completeTicketIssue(@Body FlightTicketIssueDoneRequest body
            , @Path("txSerial") String txSerial
            , @Header("HMac") String hmac
            , @Header("T") String t);
}
