/*
 * Sets the view model factory that AddBillActivity.onCreate reads, so it only has effect if it
 * runs before onCreate.
 */
package co.dalvevel.izmb.ui.bill.addition;

import androidx.lifecycle.ViewModelProvider;

public final class AddBillActivityInjector {
  public static void injectViewModelFactory(AddBillActivity activity,
      ViewModelProvider.Factory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
