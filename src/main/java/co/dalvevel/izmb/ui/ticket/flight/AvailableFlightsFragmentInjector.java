/*
 * Static setters that write a FlightViewModel and a ResponseHandler into the matching
 * package-visible fields of an AvailableFlightsFragment, replacing any earlier value.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import co.dalvevel.izmb.util.ResponseHandler;

public final class AvailableFlightsFragmentInjector {
    public static void injectViewModel(AvailableFlightsFragment instance, FlightViewModel viewModel) {
        instance.viewModel = viewModel;
    }


    public static void injectResponseHandler(AvailableFlightsFragment instance, ResponseHandler liveResponseHandler) {
        instance.liveResponseHandler = liveResponseHandler;
    }

}
