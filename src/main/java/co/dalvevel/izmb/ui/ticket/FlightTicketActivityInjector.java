/*
 * Static setter through which injection fills FlightTicketActivity's fragment injector, which the
 * activity then hands to its fragments.
 */
package co.dalvevel.izmb.ui.ticket;

import androidx.fragment.app.Fragment;

public final class FlightTicketActivityInjector {
    public static void setFragmentInjector(FlightTicketActivity instance, dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector_){
        instance.fragmentInjector = fragmentInjector_;
    }
}
