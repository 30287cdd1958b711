/*
 * Static setters through which a dependency injector assigns the analytics logger, response
 * handler and view model factory directly onto an AutoTransferStatementsFragment. Those fields
 * therefore cannot be private, and they must be set before the fragment uses them.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

// Field setters used by dependency injection.
public final class AutoTransferStatementsFragment_MembersInjector {

  public static void injectAnalytics(
      AutoTransferStatementsFragment instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  public static void injectResponseHandler(
      AutoTransferStatementsFragment instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(
      AutoTransferStatementsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
