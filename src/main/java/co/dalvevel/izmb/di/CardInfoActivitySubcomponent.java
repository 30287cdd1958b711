/*
 * Declares a Dagger subcomponent injecting members into CardInfoActivity via AndroidInjector; the
 * empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CardInfoActivitySubcomponent extends AndroidInjector<CardInfoActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardInfoActivity> {

    }
}
