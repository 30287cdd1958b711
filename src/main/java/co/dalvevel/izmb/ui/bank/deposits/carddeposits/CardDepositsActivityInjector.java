/*
 * Fills the three package-visible dependency fields of CardDepositsActivity from outside: the
 * fragment injector returned by supportFragmentInjector, the response handler that processes
 * finished requests, and the view model factory that onCreate needs. Each method only assigns its
 * own field.
 */
package co.dalvevel.izmb.ui.bank.deposits.carddeposits;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

import co.dalvevel.izmb.util.ResponseHandler;

public final class CardDepositsActivityInjector {
    public static void injectFragmentInjector(CardDepositsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectResponseHandler(CardDepositsActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(CardDepositsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
