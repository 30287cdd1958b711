package co.dalvevel.izmb.ui.ticket.flight;

import co.dalvevel.izmb.util.ResponseHandler;

/**
 * The view model goes into viewModel, and the handler into liveHandler.
 */
public final class FlightInfoFragmentInjector {
    public static void injectViewModel(FlightInfoFragment instance, FlightViewModel viewModel) {
        instance.viewModel = viewModel;
    }


    public static void injectResponseHandler(FlightInfoFragment instance, ResponseHandler liveResponseHandler) {
        instance.liveHandler = liveResponseHandler;
    }

}
