package co.dalvevel.izmb.ui.tools;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

// Assigns injected dependencies to the activity's fields.
public final class PeyvandCardsActivityInjector {
    /**
     * Unlike the sibling injectors, this one sets no fragment injector.
     */
    public static void injectResponseHandler(PeyvandCardsActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(PeyvandCardsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
