package co.dalvevel.izmb.ui.ticket.flight;

import co.dalvevel.izmb.util.ResponseHandler;

/**
 * As in FlightInfoFragment, the view model goes into viewModel and the handler into liveHandler.
 */
public final class ReserveFlightFragmentInjector {
    public static void injectViewModel(ReserveFlightFragment instance, FlightViewModel viewModel) {
        instance.viewModel = viewModel;
    }


    public static void injectResponseHandler(ReserveFlightFragment instance, ResponseHandler liveResponseHandler) {
        instance.liveHandler = liveResponseHandler;
    }

}
