/*
 * Copies a response handler and a destination view model into an AddDestinationActivity's fields,
 * overwriting whatever that activity held before.
 */
package co.dalvevel.izmb.ui.more.destinations;

import co.dalvevel.izmb.util.ResponseHandler;

public final class AddDestinationActivityInjector {

    public static void injectResponseHandler(AddDestinationActivity activity, ResponseHandler responseHandler) {
        activity.responseHandler = responseHandler;
    }

    public static void injectViewModel(AddDestinationActivity activity, DestinationViewModel viewModel) {
        activity.destinationViewModel = viewModel;
    }
}
