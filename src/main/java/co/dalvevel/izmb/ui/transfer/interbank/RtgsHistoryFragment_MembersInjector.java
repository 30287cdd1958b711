/*
 * Static setters that store the ViewModel factory, ResponseHandler and AnalyticsLogger in an
 * RtgsHistoryFragment's fields.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class RtgsHistoryFragment_MembersInjector {
    public static void setViewModelFactory(RtgsHistoryFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setResponseHandler(RtgsHistoryFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    /**
     * analytics is used in onCreateView and the factory in onActivityCreated, so these setters
     * must run before either.
     */
    public static void setAnalytics(RtgsHistoryFragment instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }
}
