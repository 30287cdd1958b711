/*
 * Static setters that store a view-model factory and a response handler directly in a
 * CardCaptureFragment's fields, assigning whatever value is passed.
 */
package co.dalvevel.izmb.ui.kyc;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class CardCaptureInjector {

    public static void setViewModelFactory(CardCaptureFragment instance, ViewModelProvider.Factory p) {
        instance.viewModelFactory = p;
    }

    public static void setResponseHandler(CardCaptureFragment instance,
            ResponseHandler p) {
        instance.responseHandler = p;
    }
}
