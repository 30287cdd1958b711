/*
 * Static setters that fill CardDestinationHolderActivity's response handler and view model factory
 * fields; onCreate reads the factory, so injectViewModelFactory has to run before it.
 */
package co.dalvevel.izmb.ui.transfer.card;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class CardDestinationHolderActivityInjector {
    public static void injectResponseHandler(CardDestinationHolderActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(CardDestinationHolderActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
