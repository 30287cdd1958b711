/*
 * Static setters that assign DepositDestinationHolderActivity's package-private responseHandler
 * and viewModelFactory fields from outside the class. onCreate reads the factory, so it should be
 * set before onCreate runs.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class DepositDestinationHolderInjector {
    public static void setResponseHandler(DepositDestinationHolderActivity destinationHolderActivity, ResponseHandler responseHandler) {
        destinationHolderActivity.responseHandler = responseHandler;
    }

    public static void setViewModelFactory(DepositDestinationHolderActivity destinationHolderActivity, ViewModelProvider.Factory viewModelFactory) {
        destinationHolderActivity.viewModelFactory = viewModelFactory;
    }
}
