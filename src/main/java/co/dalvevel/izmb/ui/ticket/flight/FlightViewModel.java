/*
 * Gives the flight screens one entry point to flight-ticket work by passing each call unchanged to
 * a FlightRepository and returning whatever the repository returns. Methods whose LiveData carries
 * a LiveResponse deliver request results with a status, while getAirportList and getPassengers
 * hand back plain lists observed from the repository. The view model keeps no state besides the
 * repository reference, so callers must observe the returned LiveData to get data, and repeated
 * calls get whatever the repository returns each time. savePassenger is the only method that
 * returns nothing.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.flight.AirportListResponse;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.api.model.flight.FlightHistoryResponse;
import co.dalvevel.izmb.api.model.flight.FlightStatus;
import co.dalvevel.izmb.api.model.flight.InitFlightTicketIssueResponse;
import co.dalvevel.izmb.api.model.flight.PassengerListResponse;
import co.dalvevel.izmb.api.model.flight.ReserveFlightResponse;
import co.dalvevel.izmb.api.model.flight.SearchFlightResponse;
import co.dalvevel.izmb.db.entity.Airport;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.FlightRepository;

import java.util.List;

public class FlightViewModel extends ViewModel {

    /**
     * The only collaborator; every method below forwards to it without changing its arguments.
     */
    private FlightRepository repository;

    public FlightViewModel(FlightRepository repository, AccountRepository accountRepository) {
        this.repository = repository;
    }

    /**
     * Result arrives wrapped in LiveResponse, unlike getAirportList, which observes a plain list
     * filtered by the domestic flag.
     */
    public LiveData<LiveResponse<AirportListResponse>> getAirports() {
        return repository.fetchAirports();
    }

    /**
     * ShowTicketsFragment calls this with the referenceCode from its arguments and pairs the
     * result with each passenger.
     */
    public LiveData<LiveResponse<FlightDetailsResponse>> getFlightDetails(String referenceCode) {
        return repository.fetchFlightDetails(referenceCode);
    }

    /**
     * start and end are boxed Long, so a caller can pass null; page and size are forwarded as
     * given for paging.
     */
    public LiveData<LiveResponse<FlightHistoryResponse>> getFlightHistory(Long start,
                                                                          Long end,
                                                                          String ref,
                                                                          String cardNo,
                                                                          FlightStatus statusFilter,
                                                                          int page,
                                                                          int size) {
        return repository.fetchFlightHistory(start, end, ref, cardNo, statusFilter, page, size);
    }

    /**
     * SelectAirportActivity passes its "domestic" intent extra here, which defaults to true when
     * the extra is absent.
     */
    public LiveData<List<Airport>> getAirportList(boolean domestic) {
        return repository.observeAirports(domestic);
    }

    public LiveData<LiveResponse<PassengerListResponse>> getPassengerList(int page, int size) {
        return repository.fetchPassengers(page, size);
    }

    /**
     * Plain observed list with no LiveResponse status, in contrast to the paged getPassengerList
     * request.
     */
    public LiveData<List<Passenger>> getPassengers() {
        return repository.observePassengers();
    }


    /**
     * amount is a long and is forwarded together with both codes.
     */
    public LiveData<LiveResponse<InitFlightTicketIssueResponse>> initTicketIssue(long amount,
                                                                                 String referenceCode,
                                                                                 String reserveCode) {
        return repository.initTicketIssue(amount, referenceCode, reserveCode);
    }

    /**
     * No result is returned, so callers cannot observe completion through this method.
     */
    public void savePassenger(Passenger item) {
        repository.savePassenger(item);
    }

    public LiveData<LiveResponse<ReserveFlightResponse>> reserveFlight(String aviocoCode,
                                                                       String phoneNumber,
                                                                       String mail,
                                                                       List<Passenger> passengerList){
        // Contact details and the whole passenger list go to the repository in one call.
        return repository.reserveFlight(aviocoCode,phoneNumber,mail,passengerList);
    }

    /**
     * adults, children and infants match the three counters that SearchFlightFragment sends in its
     * bundle.
     */
    public LiveData<LiveResponse<SearchFlightResponse>> searchFlights(long departureTime,
                                                                      String origin,
                                                                      String destination,
                                                                      int adults,
                                                                      int children,
                                                                      int infants,
                                                                      String flightType
                                                                      ){
        return repository.searchFlights(departureTime, origin, destination, adults, children,infants,flightType);
    }


}
