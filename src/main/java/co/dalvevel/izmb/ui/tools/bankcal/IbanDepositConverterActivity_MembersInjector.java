/*
 * Writes three injected dependencies straight into IbanDepositConverterActivity's fields: a
 * fragment injector, a ResponseHandler and a ViewModelProvider.Factory. Unlike the currency-rates
 * injector, it supplies a factory rather than a built view model.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class IbanDepositConverterActivity_MembersInjector {
  public static void injectFragmentInjector(IbanDepositConverterActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(IbanDepositConverterActivity instance,
      ResponseHandler viewModelFactory) {
    instance.responseHandler = viewModelFactory;
  }

  public static void injectViewModelFactory(IbanDepositConverterActivity instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelFactory = viewModelProviderFactory;
  }
}
