/*
 * Assigns Dagger-provided dependencies straight into fields of a TransferPasswordActivity, one
 * static method per field; those fields must stay non-private within this package, and these
 * methods must run before the activity uses them.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class TransferPasswordMembersInjector {
  public static void injectAnalyticsTracker(TransferPasswordActivity instance, AnalyticsLogger analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectResponseHandler(TransferPasswordActivity instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(TransferPasswordActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
