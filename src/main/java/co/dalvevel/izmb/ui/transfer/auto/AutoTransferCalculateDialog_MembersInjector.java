/*
 * Lets a dependency injector hand an AutoTransferCalculateDialog its view model factory by
 * assigning the field directly.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

// Field setter used by dependency injection.
public final class AutoTransferCalculateDialog_MembersInjector {

  public static void injectViewModelFactory(
      AutoTransferCalculateDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
