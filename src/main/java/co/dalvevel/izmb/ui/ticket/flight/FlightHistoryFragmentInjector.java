/*
 * Static setters that put a FlightViewModel and a ResponseHandler into the package-visible fields
 * of a FlightHistoryFragment; each call replaces the earlier value.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import co.dalvevel.izmb.util.ResponseHandler;

public final class FlightHistoryFragmentInjector {
    public static void injectViewModel(FlightHistoryFragment instance, FlightViewModel viewModel) {
        instance.viewModel = viewModel;
    }


    public static void injectResponseHandler(FlightHistoryFragment instance, ResponseHandler liveResponseHandler) {
        instance.liveResponseHandler = liveResponseHandler;
    }

}
