/*
 * Declares the Dagger subcomponent that performs member injection on CardDestinationHolderActivity
 * through AndroidInjector, created via its inherited, otherwise empty Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CardDestinationHolderActivitySubcomponent extends AndroidInjector<CardDestinationHolderActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardDestinationHolderActivity> {

    }
}
