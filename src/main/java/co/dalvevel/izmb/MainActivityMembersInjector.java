package co.dalvevel.izmb;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y;

import i.a.c;

public final class MainActivityMembersInjector {
    /**
     * Assigns the package-private fields directly. This only works because this class shares
     * MainActivity's package.
     */
    public static void setViewModelFactory(MainActivity activity, y.b viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void setFragmentInjector(MainActivity activity, c<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
