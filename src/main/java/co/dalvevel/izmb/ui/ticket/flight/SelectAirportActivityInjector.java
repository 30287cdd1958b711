/*
 * Puts a FlightViewModel into a SelectAirportActivity; this must happen before its onCreate.
 */
package co.dalvevel.izmb.ui.ticket.flight;

public final class SelectAirportActivityInjector {
    public static void injectViewModel(SelectAirportActivity instance, FlightViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
