/*
 * Static setters that fill AccountDetailsActivity's package-visible @Inject fields, one method per
 * field. Each only assigns its argument, so nothing is checked or wrapped, and the fields must
 * stay non-private for these assignments to compile.
 */
package co.dalvevel.izmb.ui.bank.deposits.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

import co.dalvevel.izmb.util.ResponseHandler;

public final class AccountDetailsInjector {
    public static void injectFragmentInjector(AccountDetailsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectResponseHandler(AccountDetailsActivity instance, ResponseHandler appSettings) {
        instance.responseHandler = appSettings;
    }

    public static void injectViewModelFactory(AccountDetailsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
