/*
 * Static setters that put a FlightViewModel and a ResponseHandler into the package-visible fields
 * of an AddPassengerFragment; each call replaces the earlier value.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import co.dalvevel.izmb.util.ResponseHandler;

public final class AddPassengerFragmentInjector {
    public static void injectViewModel(AddPassengerFragment instance, FlightViewModel viewModel) {
        instance.viewModel = viewModel;
    }


    public static void injectResponseHandler(AddPassengerFragment instance, ResponseHandler liveResponseHandler) {
        instance.liveResponseHandler = liveResponseHandler;
    }

}
