/*
 * Static setters through which a dependency injector assigns the analytics logger, response
 * handler, amount formatter and view model factory straight onto an AutoTransferCreateFragment's
 * fields. They write the fields directly, so those fields cannot be private. The setters must run
 * before the fragment reads any of those fields.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

// Field setters used by dependency injection.
public final class AutoTransferCreateFragment_MembersInjector {

  public static void injectAnalytics(
      AutoTransferCreateFragment instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  public static void injectResponseHandler(
      AutoTransferCreateFragment instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectNumberFormatter(
      AutoTransferCreateFragment instance, AmountTextFormatter numberFormatter) {
    instance.numberFormatter = numberFormatter;
  }

  public static void injectViewModelFactory(
      AutoTransferCreateFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
