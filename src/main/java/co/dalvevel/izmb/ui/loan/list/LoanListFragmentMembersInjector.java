/*
 * Static setters that assign a LoanListFragment's screen tracker, response handler and view-model
 * factory fields directly; they must all run before onCreateView and onActivityCreated use them.
 */
package co.dalvevel.izmb.ui.loan.list;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class LoanListFragmentMembersInjector {

    public static void injectScreenTracker(LoanListFragment instance, AnalyticsLogger screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void injectResponseHandler(LoanListFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(LoanListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
