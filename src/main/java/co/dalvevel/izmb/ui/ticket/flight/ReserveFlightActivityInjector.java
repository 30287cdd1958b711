/*
 * Stores the DispatchingAndroidInjector<Fragment> supplied by Dagger in the fragmentInjector field
 * of a ReserveFlightActivity, replacing any earlier value.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class ReserveFlightActivityInjector {

    public static void injectFragmentInjector(ReserveFlightActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

}
