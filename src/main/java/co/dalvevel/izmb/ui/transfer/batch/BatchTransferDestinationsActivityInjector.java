/*
 * Static setters that assign a tracker, a fragment injector, a response handler, an amount
 * formatter and a ViewModel factory to the activity's package-private fields. Each one is a plain
 * field assignment, so it must run before the activity first uses that field, as onCreate does
 * with the factory.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public final class BatchTransferDestinationsActivityInjector {
  public static void injectTracker(BatchTransferDestinationsActivity instance,
      AnalyticsLogger tracker) {
    instance.tracker = tracker;
  }

  public static void injectFragmentInjector(BatchTransferDestinationsActivity instance,
      dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(BatchTransferDestinationsActivity instance,
      ResponseHandler responseHandler) {
    instance.liveResponseHandler = responseHandler;
  }

  public static void injectAmountFormatter(BatchTransferDestinationsActivity instance,
      AmountTextFormatter preferences) {
    instance.amountFormatter = preferences;
  }

  public static void injectViewModelFactory(BatchTransferDestinationsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
