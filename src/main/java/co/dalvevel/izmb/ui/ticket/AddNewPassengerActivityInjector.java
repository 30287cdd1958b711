/*
 * Static setter that injection uses to give AddNewPassengerActivity the FlightViewModel through
 * which onAddClick saves passengers.
 */
package co.dalvevel.izmb.ui.ticket;

import co.dalvevel.izmb.ui.ticket.flight.FlightViewModel;

public final class AddNewPassengerActivityInjector {
    public static void setPassengerStore(AddNewPassengerActivity instance, FlightViewModel passengerStore_){
        instance.viewModel = passengerStore_;
    }
}
