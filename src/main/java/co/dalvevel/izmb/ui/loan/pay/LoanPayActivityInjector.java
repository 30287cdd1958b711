package co.dalvevel.izmb.ui.loan.pay;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.ResponseHandler;

import i.a.c;

/**
 * Sets the activity's non-private fields from outside. viewModelFactory and amountFormatter must
 * be set before onCreate, which reads them.
 */
public final class LoanPayActivityInjector {
    public static void setFragmentInjector(LoanPayActivity activity, c<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }

    public static void setResponseHandler(LoanPayActivity activity, ResponseHandler responseHandler) {
        activity.responseHandler = responseHandler;
    }

    public static void setAmountFormatter(LoanPayActivity activity, AmountTextFormatter amountFormatter) {
        activity.amountFormatter = amountFormatter;
    }

    public static void setViewModelFactory(LoanPayActivity activity, y.b viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
