/*
 * Declares the Dagger subcomponent for RegisterActivity; its Builder creates an AndroidInjector
 * seeded with the activity being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.login.RegisterActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {
    }
}
