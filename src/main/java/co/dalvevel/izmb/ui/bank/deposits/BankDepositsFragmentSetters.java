/*
 * Writes the analytics logger, response handler and view-model factory straight into a
 * BankDepositsFragment's fields, one static method per field, so that these fields can be filled
 * in from outside the fragment.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class BankDepositsFragmentSetters {
  public static void injectAnalytics(BankDepositsFragment instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  public static void injectResponseHandler(BankDepositsFragment instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(BankDepositsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
