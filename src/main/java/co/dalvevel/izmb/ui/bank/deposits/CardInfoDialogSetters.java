/*
 * Writes the response handler and view-model factory straight into a CardInfoDialog's fields, one
 * static method per field.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

public final class CardInfoDialogSetters {
  public static void injectResponseHandler(CardInfoDialog instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(CardInfoDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
