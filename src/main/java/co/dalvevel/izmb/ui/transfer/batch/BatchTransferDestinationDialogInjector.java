/*
 * Static setters that place a response handler, an amount formatter and a ViewModel factory into a
 * BatchTransferDestinationDialog's fields; the fields must be non-private for these direct
 * assignments to compile.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.ResponseHandler;

public final class BatchTransferDestinationDialogInjector {
  public static void injectResponseHandler(BatchTransferDestinationDialog instance,
      ResponseHandler responseHandler) {
    instance.liveResponseHandler = responseHandler;
  }

  public static void injectCurrencyFormatter(BatchTransferDestinationDialog instance,
      AmountTextFormatter preferences) {
    instance.currencyFormatter = preferences;
  }

  public static void injectViewModelFactory(BatchTransferDestinationDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
