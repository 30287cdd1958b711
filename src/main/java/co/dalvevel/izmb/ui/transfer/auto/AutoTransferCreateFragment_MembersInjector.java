package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

// Field setters used by dependency injection.
public final class AutoTransferCreateFragment_MembersInjector {

  /**
   * Despite its name, this assigns the analytics logger.
   */
  public static void injectAppConfig(
      AutoTransferCreateFragment instance, AnalyticsLogger appConfig) {
    instance.analytics = appConfig;
  }

  /**
   * Despite its name, this assigns the response handler, not preferences.
   */
  public static void injectPreferences(
      AutoTransferCreateFragment instance, ResponseHandler preferences) {
    instance.responseHandler = preferences;
  }

  /**
   * Despite its name, this assigns the amount formatter to numberFormatter.
   */
  public static void injectDialogs(
      AutoTransferCreateFragment instance, AmountTextFormatter dialogs) {
    instance.numberFormatter = dialogs;
  }

  public static void injectViewModelFactory(
      AutoTransferCreateFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
