/*
 * Writes the analytics logger, response handler and view-model factory into a MessagesFragment's
 * fields, one static method per field. Each call overwrites the field with the given value, null
 * included.
 */
package co.dalvevel.izmb.ui.more.notifications;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class MessagesFragmentInjector {

    public static void injectAnalytics(MessagesFragment injectedFragment, AnalyticsLogger analytics) {
        injectedFragment.analytics = analytics;
    }

    public static void injectResponseHandler(MessagesFragment injectedFragment, ResponseHandler responseHandler) {
        injectedFragment.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(MessagesFragment injectedFragment, ViewModelProvider.Factory viewModelFactory) {
        injectedFragment.viewModelFactory = viewModelFactory;
    }

}
