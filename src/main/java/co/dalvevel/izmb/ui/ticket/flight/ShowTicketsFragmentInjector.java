/*
 * Static setters that put a FlightViewModel and a ResponseHandler into the fields of a
 * ShowTicketsFragment; each call replaces the earlier value.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import co.dalvevel.izmb.util.ResponseHandler;

public final class ShowTicketsFragmentInjector {
    public static void injectViewModel(ShowTicketsFragment instance, FlightViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectResponseHandler(ShowTicketsFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

}
