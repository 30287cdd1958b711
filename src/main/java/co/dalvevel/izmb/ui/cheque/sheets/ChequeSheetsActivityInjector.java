/*
 * Static setters that give a ChequeSheetsActivity its fragment injector, response handler and
 * ViewModel factory by assigning its fields directly.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

/**
 * The fields written here are package-private on the activity. Making them private or moving the
 * class breaks these assignments.
 */
public final class ChequeSheetsActivityInjector {
  public static void injectFragmentInjector(ChequeSheetsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseDispatcher(ChequeSheetsActivity instance,
      ResponseHandler responseDispatcher) {
    instance.responseDispatcher = responseDispatcher;
  }

  public static void injectViewModelFactory(ChequeSheetsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
