/*
 * Writes injected dependencies straight into CurrencyRatesActivity's fields, one field per static
 * method, so those fields cannot be private and stay null until the matching method runs.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class CurrencyRatesActivity_MembersInjector {
  public static void injectFragmentInjector(CurrencyRatesActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(CurrencyRatesActivity instance,
      ResponseHandler viewModelFactory) {
    instance.responseHandler = viewModelFactory;
  }

  /**
   * Sets a ready-made view model rather than a factory, unlike the IBAN converter activity's
   * injector.
   */
  public static void injectViewModel(CurrencyRatesActivity instance,
      BankCalcViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
