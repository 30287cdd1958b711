/*
 * Static setters that put the view-model factory and the ResponseHandler into GatewayActivity's
 * package-visible fields; onCreate needs the factory before it builds GatewayViewModel, and the
 * response handlers use responseHandler for every reply.
 */
package co.dalvevel.izmb.ui.modernservices.gateway;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class GatewayActivityInjector {

    public static void injectViewModelFactory(GatewayActivity gatewayActivity, ViewModelProvider.Factory viewModelFactory) {
        gatewayActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectResponseHandler(GatewayActivity gatewayActivity, ResponseHandler responseHandler) {
        gatewayActivity.responseHandler = responseHandler;
    }
}
