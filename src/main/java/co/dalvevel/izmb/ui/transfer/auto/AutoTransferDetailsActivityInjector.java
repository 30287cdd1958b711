package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

/**
 * Writes the injected dependencies straight into AutoTransferDetailsActivity's package-visible
 * fields. onCreate reads viewModelFactory, so both must be set before it runs.
 */
public final class AutoTransferDetailsActivityInjector {
    public static void injectViewModelFactory(AutoTransferDetailsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectResponseHandler(AutoTransferDetailsActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }
}
