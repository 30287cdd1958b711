package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

// Field setters used by dependency injection.
public final class AutoTransferStatementsFragment_MembersInjector {

  /**
   * Despite its name, this assigns the analytics logger, not a session manager.
   */
  public static void injectSessionManager(
      AutoTransferStatementsFragment instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  /**
   * Despite its name, this assigns the response handler, not preferences.
   */
  public static void injectPreferences(
      AutoTransferStatementsFragment instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(
      AutoTransferStatementsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
