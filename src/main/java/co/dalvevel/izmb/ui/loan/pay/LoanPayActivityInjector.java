/*
 * Static setters that assign LoanPayActivity's injected fields from outside the class; each call
 * overwrites the previous value. The activity reads viewModelFactory and amountFormatter in
 * onCreate and responseHandler when a payment response arrives, so those need setting before
 * onCreate runs.
 */
package co.dalvevel.izmb.ui.loan.pay;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class LoanPayActivityInjector {
    public static void setFragmentInjector(LoanPayActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }

    public static void setResponseHandler(LoanPayActivity activity, ResponseHandler responseHandler) {
        activity.responseHandler = responseHandler;
    }

    public static void setAmountFormatter(LoanPayActivity activity, AmountTextFormatter amountFormatter) {
        activity.amountFormatter = amountFormatter;
    }

    public static void setViewModelFactory(LoanPayActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
