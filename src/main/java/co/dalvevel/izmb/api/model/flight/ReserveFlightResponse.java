/*
 * Result of a flight reservation, extending BasicResponse with the amount, a cancel flag, expiry
 * and reserve times, the reserve code, the reservator's mobile and nested FlightDetails. All
 * fields are plain and mutable. Until set, the numbers read 0, canceled reads false and the object
 * fields read null.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

public class ReserveFlightResponse extends BasicResponse {

    private long amount;
    /**
     * The boolean getter is isCanceled rather than getCanceled, which follows the JavaBeans
     * convention for boolean properties.
     */
    private boolean canceled;
    private long expireDate;
    /**
     * setFlightDetail stores the reference it is given, so later changes to that FlightDetails
     * object show through this response.
     */
    private FlightDetails flightDetail;
    private String reservatorMobile;
    private String reserveCode;
    private long reserveDate;

    public long getAmount() {
        return amount;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public FlightDetails getFlightDetail() {
        return flightDetail;
    }

    public String getReservatorMobile() {
        return reservatorMobile;
    }

    public String getReserveCode() {
        return reserveCode;
    }

    public long getReserveDate() {
        return reserveDate;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setFlightDetail(FlightDetails flightDetail) {
        this.flightDetail = flightDetail;
    }

    public void setReservatorMobile(String reservatorMobile) {
        this.reservatorMobile = reservatorMobile;
    }

    public void setReserveCode(String reserveCode) {
        this.reserveCode = reserveCode;
    }

    public void setReserveDate(long reserveDate) {
        this.reserveDate = reserveDate;
    }
}
