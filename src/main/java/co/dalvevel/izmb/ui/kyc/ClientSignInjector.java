/*
 * Static setters that store a view-model factory and a response handler directly in a
 * ClientSignFragment's fields, assigning whatever value is passed.
 */
package co.dalvevel.izmb.ui.kyc;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class ClientSignInjector {

    public static void setViewModelFactory(ClientSignFragment instance, ViewModelProvider.Factory p) {
        instance.viewModelFactory = p;
    }

    public static void setResponseHandler(ClientSignFragment instance, ResponseHandler p) {
        instance.responseHandler = p;
    }
}
