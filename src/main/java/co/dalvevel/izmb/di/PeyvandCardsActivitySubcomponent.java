/*
 * Declares the Dagger subcomponent for PeyvandCardsActivity; the nested Builder yields an
 * AndroidInjector seeded with that activity instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.PeyvandCardsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PeyvandCardsActivitySubcomponent extends AndroidInjector<PeyvandCardsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PeyvandCardsActivity> {
    }
}
