/*
 * Declares the Dagger subcomponent that performs member injection on CardDepositsActivity through
 * AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CardDepositsActivitySubcomponent extends AndroidInjector<CardDepositsActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardDepositsActivity> {

    }
}
