/*
 * Declares the Dagger subcomponent that performs member injection on ShowTicketsFragment through
 * AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShowTicketsFragmentSubcomponent extends AndroidInjector<ShowTicketsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShowTicketsFragment> {

    }
}
