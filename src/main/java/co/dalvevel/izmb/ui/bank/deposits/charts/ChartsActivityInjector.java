/*
 * Assigns ChartsActivity's package-visible view model and response handler fields directly, so
 * both must be set before onCreate loads data.
 */
package co.dalvevel.izmb.ui.bank.deposits.charts;

import co.dalvevel.izmb.util.ResponseHandler;

public final class ChartsActivityInjector {

    public static void injectViewModel(ChartsActivity activity, ChartsViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void injectResponseHandler(ChartsActivity activity, ResponseHandler responseHandler) {
        activity.responseHandler = responseHandler;
    }
}
