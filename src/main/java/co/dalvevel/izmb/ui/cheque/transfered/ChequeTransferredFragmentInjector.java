/*
 * Static setters that give a ChequeTransferredFragment its ViewModel factory, response handler and
 * analytics logger.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

/**
 * Assignments go straight to package-private fields, so those fields must stay non-private and in
 * this package.
 */
public final class ChequeTransferredFragmentInjector {
  public static void injectViewModelFactory(ChequeTransferredFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResponseDispatcher(ChequeTransferredFragment instance,
      ResponseHandler responseDispatcher) {
    instance.responseDispatcher = responseDispatcher;
  }

  public static void injectAnalytics(ChequeTransferredFragment instance,
      AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }
}
