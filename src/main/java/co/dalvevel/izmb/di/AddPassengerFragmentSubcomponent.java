/*
 * Declares the Dagger Android injector for AddPassengerFragment; its builder takes the fragment
 * instance and fills that fragment's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddPassengerFragmentSubcomponent extends AndroidInjector<AddPassengerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddPassengerFragment> {
    }
}
