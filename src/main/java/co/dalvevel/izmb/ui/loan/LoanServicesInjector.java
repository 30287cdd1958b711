/*
 * Stores a fragment injector into LoanServicesActivity's package-private field, which is why it
 * shares that package.
 */
package co.dalvevel.izmb.ui.loan;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class LoanServicesInjector {

    public static void injectFragmentInjector(LoanServicesActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
