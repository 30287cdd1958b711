/*
 * Static setters that write the fragment injector, response handler and ViewModel factory straight
 * into a CardStatementsActivity's fields. Those fields must therefore be visible to this package,
 * and these calls must run before the activity reads them.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class CardStatementsInjector {
  public static void injectFragmentInjector(CardStatementsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(CardStatementsActivity instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(CardStatementsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
