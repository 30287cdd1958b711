/*
 * Static setters that write a fragment injector and a ViewModel factory into
 * BankCalculatorActivity's fields; each is a single assignment, so they may run in any order but
 * must finish before the activity reads those fields.
 */
package co.dalvevel.izmb.ui.tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

// Assigns injected dependencies to the activity's fields.
public final class BankCalculatorActivityInjector {
    public static void injectFragmentInjector(BankCalculatorActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectViewModelFactory(BankCalculatorActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
