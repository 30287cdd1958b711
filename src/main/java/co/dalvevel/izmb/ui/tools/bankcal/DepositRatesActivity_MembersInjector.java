/*
 * Sets the injected fragment injector on a DepositRatesActivity by writing its field directly.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class DepositRatesActivity_MembersInjector {
  public static void injectFragmentInjector(DepositRatesActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
