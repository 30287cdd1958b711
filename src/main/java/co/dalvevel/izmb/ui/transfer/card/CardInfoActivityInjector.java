/*
 * Static setters that fill CardInfoActivity's analytics logger, response handler and view model
 * factory fields. onCreate uses the factory and the transfer callbacks use the other two, so each
 * must be set before those run.
 */
package co.dalvevel.izmb.ui.transfer.card;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class CardInfoActivityInjector {
    public static void injectAnalyticsLogger(CardInfoActivity instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    public static void injectResponseHandler(CardInfoActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(CardInfoActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
