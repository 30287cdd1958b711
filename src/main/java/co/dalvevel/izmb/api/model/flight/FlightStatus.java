/*
 * Lists the states a flight reservation can be in. Flight, FlightHistory and FlightHistoryRequest
 * use it.
 */
package co.dalvevel.izmb.api.model.flight;

public enum FlightStatus {
    STARTED,
    INPROGRESS,
    CANCELED,
    PAYMENT_STARTED,
    PAYMENT_FAILED,
    COMPLETED,
    FAILED,
    REFUNDED,
    REFUND_FAILED
}
