/*
 * Declares the Dagger subcomponent that performs member injection on CardDetailsActivity through
 * AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CardDetailsActivitySubcomponent extends AndroidInjector<CardDetailsActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardDetailsActivity> {

    }
}
