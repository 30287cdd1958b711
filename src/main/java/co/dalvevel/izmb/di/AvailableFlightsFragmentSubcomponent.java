/*
 * Declares the Dagger subcomponent for AvailableFlightsFragment; the nested Builder yields an
 * AndroidInjector seeded with that fragment instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AvailableFlightsFragmentSubcomponent extends AndroidInjector<AvailableFlightsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AvailableFlightsFragment> {
    }
}
