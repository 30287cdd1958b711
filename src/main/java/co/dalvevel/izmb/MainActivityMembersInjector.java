/*
 * Static setters that fill MainActivity's package-private injection fields; they can reach those
 * fields only because both classes share this package.
 */
package co.dalvevel.izmb;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivityMembersInjector {
    public static void setViewModelFactory(MainActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void setFragmentInjector(MainActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
