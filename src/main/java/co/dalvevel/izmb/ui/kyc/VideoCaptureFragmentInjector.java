/*
 * Assigns a ViewModelProvider.Factory and a ResponseHandler to fields of an existing
 * VideoCaptureFragment. Each method sets exactly one field, and neither depends on the other.
 */
package co.dalvevel.izmb.ui.kyc;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class VideoCaptureFragmentInjector {
    public static void injectViewModelFactory(VideoCaptureFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectResponseHandler(VideoCaptureFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }
}
