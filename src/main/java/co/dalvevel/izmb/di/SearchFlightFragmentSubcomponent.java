/*
 * Declares the Dagger subcomponent that performs member injection on SearchFlightFragment through
 * AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SearchFlightFragmentSubcomponent extends AndroidInjector<SearchFlightFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchFlightFragment> {

    }
}
