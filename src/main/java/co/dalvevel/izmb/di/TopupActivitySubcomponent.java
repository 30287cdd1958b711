/*
 * Declares a Dagger subcomponent injecting members into TopupActivity via AndroidInjector; its
 * empty Builder inherits its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.charge.TopupActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TopupActivitySubcomponent extends AndroidInjector<TopupActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopupActivity> {

    }
}
