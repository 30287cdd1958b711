/*
 * Static setters that write a fragment injector, a response handler and a ViewModel factory
 * straight into BankBranchesActivity's fields. Each is one assignment that reads nothing else, so
 * call order does not matter, but all must run before the activity uses those fields.
 */
package co.dalvevel.izmb.ui.tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

// Assigns injected dependencies to the activity's fields.
public final class BankBranchesActivityInjector {
    public static void injectFragmentInjector(BankBranchesActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectResponseHandler(BankBranchesActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(BankBranchesActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
