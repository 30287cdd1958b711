/*
 * Static setters that store a ViewModel factory, a ResponseHandler and an AnalyticsLogger in an
 * AchHistoryFragment's package-visible fields, one setter per field.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class AchHistoryFragment_MembersInjector {
    /**
     * Each setter only assigns, so the fragment gets these values only once the setters have run.
     */
    public static void setViewModelFactory(AchHistoryFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setResponseHandler(AchHistoryFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void setAnalytics(AchHistoryFragment instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }
}
