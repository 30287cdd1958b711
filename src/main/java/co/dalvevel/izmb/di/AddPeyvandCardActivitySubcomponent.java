/*
 * Declares the Dagger subcomponent for AddPeyvandCardActivity; the nested Builder produces an
 * AndroidInjector seeded with the activity being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddPeyvandCardActivitySubcomponent extends AndroidInjector<AddPeyvandCardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddPeyvandCardActivity> {
    }
}
