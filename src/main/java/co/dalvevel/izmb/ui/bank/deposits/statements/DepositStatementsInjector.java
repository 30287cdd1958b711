/*
 * Static setters that write the fragment injector, response handler and ViewModel factory directly
 * into DepositStatementsActivity's fields. onCreate reads viewModelFactory and the reply path
 * reads responseHandler, so these calls must run before either.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class DepositStatementsInjector {
  public static void injectFragmentInjector(DepositStatementsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(DepositStatementsActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(DepositStatementsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
