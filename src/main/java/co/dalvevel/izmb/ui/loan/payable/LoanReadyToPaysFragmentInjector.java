/*
 * Static setters that assign LoanReadyToPaysFragment's three package-visible dependency fields.
 * They must run before onCreateView, which uses the tracker, and before onActivityCreated, which
 * uses the view model factory.
 */
package co.dalvevel.izmb.ui.loan.payable;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

/**
 * Members injection for {@link LoanReadyToPaysFragment}.
 */
public final class LoanReadyToPaysFragmentInjector {
    public static void injectResponseHandler(LoanReadyToPaysFragment target, ResponseHandler responseHandler) {
        target.responseHandler = responseHandler;
    }

    public static void injectTracker(LoanReadyToPaysFragment target, AnalyticsLogger tracker) {
        target.tracker = tracker;
    }

    public static void injectViewModelFactory(LoanReadyToPaysFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
