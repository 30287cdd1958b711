/*
 * Static setters that give a LoanPaymentsFragment its screen tracker, response handler and
 * view-model factory by writing its fields directly; all three must be set before the fragment
 * creates its view.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class LoanPaymentsFragmentMembersInjector {

    public static void injectScreenTracker(LoanPaymentsFragment instance, AnalyticsLogger screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void injectResponseHandler(LoanPaymentsFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(LoanPaymentsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
