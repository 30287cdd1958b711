/*
 * Holds one past reservation: the amount, the flight details, the passengers, the status, and the
 * reservation and transaction identifiers. FlightHistoryResponse returns a list of these.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.db.entity.Passenger;

import java.util.List;

/**
 * The detail field reuses the Parcelable FlightDetails, but this class itself does not implement
 * Parcelable.
 */
public class FlightHistory {
    /**
     * amount is a whole number held as a long, like the price fields in FlightPrice.
     */
    private long amount;
    private FlightDetails detail;
    /**
     * expireDate is a long value, the same type FlightRoute uses for departureDate.
     */
    private long expireDate;
    private long id;
    private List<Passenger> passengers;
    private FlightStatus reservationStatus;
    private String reserveCode;
    private String txSerial;

    public long getAmount() {
        return amount;
    }

    public FlightDetails getDetail() {
        return detail;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public long getId() {
        return id;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public FlightStatus getReservationStatus() {
        return reservationStatus;
    }

    public String getReserveCode() {
        return reserveCode;
    }

    public String getTxSerial() {
        return txSerial;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDetail(FlightDetails detail) {
        this.detail = detail;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setReservationStatus(FlightStatus reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void setReserveCode(String reserveCode) {
        this.reserveCode = reserveCode;
    }

    public void setTxSerial(String txSerial) {
        this.txSerial = txSerial;
    }
}
