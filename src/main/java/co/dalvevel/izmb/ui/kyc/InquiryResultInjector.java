/*
 * Static setters that give an InquiryResultFragment its view-model factory and its response
 * handler; the handler goes into the field named liveResponseHandler.
 */
package co.dalvevel.izmb.ui.kyc;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class InquiryResultInjector {

    public static void setViewModelFactory(InquiryResultFragment instance, ViewModelProvider.Factory p) {
        instance.viewModelFactory = p;
    }

    public static void setResponseHandler(InquiryResultFragment instance,
            ResponseHandler p) {
        instance.liveResponseHandler = p;
    }
}
