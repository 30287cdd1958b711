package co.dalvevel.izmb.ui.loan;

import androidx.fragment.app.Fragment;

import i.a.c;

/**
 * Assigns the activity's fragment injector. p() returns whatever was set here, or null before this
 * runs.
 */
public final class LoanServicesInjector {

    public static void injectFragmentInjector(LoanServicesActivity activity, c<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }
}
