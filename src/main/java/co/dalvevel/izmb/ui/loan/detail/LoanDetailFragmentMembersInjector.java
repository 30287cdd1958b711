/*
 * Static setters that put the analytics tracker, the response handler and the view-model factory
 * into a LoanDetailFragment's fields by direct assignment, so they must run before the fragment
 * uses any of them.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class LoanDetailFragmentMembersInjector {

    public static void injectTracker(LoanDetailFragment instance, AnalyticsLogger tracker) {
        instance.tracker = tracker;
    }

    public static void injectResponseHandler(LoanDetailFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(LoanDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
